package app.ui3;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import deps.DependencyHolder;
import storage.StorageStats;

/**
 * The application state under the name the player and list screens use: AppContext's members,
 * and the player modes, the back stacks and the theme switches that only these screens read.
 */
public class AppState extends AppContext {
    /** The screens opened before the current one, most recent on top. */
    public static final Stack backStack = new Stack();
    public static final Stack navigationStack = new Stack();
    public static final HashMap itemCache = new HashMap();
    public static ArrayList playlist;
    public static List currentItems;
    public static int currentIndex;
    public static int selectedTab;
    public static Context currentContext;
    public static Object sessionKey;
    public static String lastResult;
    public static Object savedState;
    /** Loads the help screen's page. */
    public static final HelpPageLoader pageLoader = new HelpPageLoader();
    public static final AppEnvironment environment = new AppEnvironment();

    /** The shared services, made on first use by AppServices.sharedService. */
    public static DependencyHolder holder;

    /** The audio cache's folder and file count, shown in the settings' storage section. */
    public static final StorageStats storage = new StorageStats();

    public static boolean busy;
    public static boolean ready;
    public static boolean showAds;
    public static boolean darkMode;
    public static boolean amoledTheme;
    public static boolean nightMode;
    public static boolean dynamicColors;
    public static boolean autoPlay;
    public static boolean autoplayEnabled;
    public static boolean backgroundPlayback;
    public static boolean popupEnabled;
    public static boolean playerAttached;
    public static boolean panelShown;
    public static boolean pendingPanelChange;
    public static boolean pendingPanelFlag;
    public static boolean resumePending;
    public static boolean skipNextLoad;
    public static boolean wasExpanded;
    public static boolean webPlayerMode;
    public static boolean externalMode;
    public static boolean externalPlayer;
    public static boolean overlayMode;
    public static boolean homePlayerMode;
    public static boolean detailPlayerEnabled;
    public static boolean detailPlayerActive;

    /** Opens the video of the given id in the home screen's player, or the home screen when it isn't open. */
    public static void openDetails(boolean popup, String videoId, android.app.Activity activity, boolean queued) {
        if (com.rennolix.mp4mp3.app.HomeActivity.instance == null) {
            activity.startActivity(new android.content.Intent(activity, com.rennolix.mp4mp3.app.HomeActivity.class));
            return;
        }
        com.rennolix.mp4mp3.app.HomeActivity.instance.openPlayer(videoId, null);
    }

    /** The shared download start of a chosen format: the home screen shows it loading, under its title. */
    public static void startDownload(app.media4.MediaFile format, app.formats.FormatSettings settings) {
        com.rennolix.mp4mp3.app.HomeActivity home = com.rennolix.mp4mp3.app.HomeActivity.instance;
        home.updateDownloadButton(com.rennolix.mp4mp3.app.HomeActivity.DownloadButtonState.LOADING);
        android.widget.Toast.makeText(home, format.title, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Runs the task on the main thread (AppContext's main-thread handler). */
    public static void runOnMainThread(Runnable task) {
        AppContext.runOnMainThread(task);
    }

    /**
     * Builds the shared services that AppServices.sharedService hands out, each under every name
     * its readers use: the video store, the favourites and the playlists, the player's comments
     * controller and floating controller, the info loader, the shared-playlist helper, the feed
     * and the search state.
     */
    public static DependencyHolder createHolder() {
        AppContainer container = AppContainer.getInstance();
        android.content.SharedPreferences prefs = AppContext.getPreferences();
        DependencyHolder holder = new DependencyHolder();
        ai.MediaSession session = new ai.MediaSession(-1);
        holder.session = holder.mediaSession = holder.primary = session;
        // The stored videos' table, that the storage section's metadata removal empties on the executor (CallbackTask 1).
        session.repository = androidx.room.Room.databaseBuilder(container.appContext,
                com.rennolix.mp4mp3.app.VideoDatabase.class, "videos").build().getVideoDao();
        session.executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        // The favourite ids, kept in the preferences under the key that persistPlaylists writes.
        ai.ObserverRegistry favorites = new ai.ObserverRegistry(0);
        favorites.store = prefs;
        favorites.primary = new java.util.concurrent.CopyOnWriteArrayList(AppUtils2.parseItems(
                prefs.getString(strings.Decoder.decode(-1712211665292404L, strings.Decoder.table), "[]")));
        favorites.secondary = new ArrayList();
        favorites.tertiary = ServiceLocator.getMainHandler();
        favorites.manager = ServiceLocator.getHttpClient();
        holder.favorites = holder.observerRegistry = holder.observers = favorites;
        // The playlists by name, read from the playlist database on the store's executor.
        ai.ObserverRegistry playlists = new ai.ObserverRegistry(0);
        playlists.primary = new HashMap();
        playlists.secondary = new ArrayList();
        playlists.tertiary = ServiceLocator.getMainHandler();
        playlists.store = java.util.concurrent.Executors.newSingleThreadExecutor();
        playlists.manager = androidx.room.Room.databaseBuilder(container.appContext,
                com.rennolix.mp4mp3.app.PlaylistDatabase.class, "playlists").build().getPlaylistDao();
        ((java.util.concurrent.Executor) playlists.store).execute(new CacheRefreshTask(playlists, 0));
        holder.playlists = holder.registry = holder.lists = playlists;
        holder.mediaHelper = holder.streamHelper = new MediaStreamHelper(0, session, playlists);
        VideoInfoLoader.service = session;
        VideoInfoLoader.httpClient = AppContext.getHttpClient();
        VideoInfoLoader.mainHandler = ServiceLocator.getMainHandler();
        holder.infoLoader = holder.videoInfoLoader = new VideoInfoLoader();
        FloatingPlayerController player = ServiceLocator.getFloatingPlayerController();
        holder.player = player;
        CommentsController controller = new CommentsController(container.getHistoryStore(), player,
                new PlayerHolder(null), ServiceLocator.getConfig(), prefs, container.getContextProvider());
        holder.controller = holder.commentsController = holder.comments = holder.playbackSettings = controller;
        holder.playbackStatus = holder.playbackComponent = holder.service = holder.services = controller;
        holder.sourceModule = holder.stash = controller;
        holder.watchLater = container.getHistoryStore();
        holder.queue = new FeedRepository(session);
        app.browser.SearchController search = new app.browser.SearchController();
        holder.searchController = search;
        search.prefs = prefs;
        // The search (SearchLoadTask) reads its client (whose keys the sources don't hold), the filter choices (the
        // defaults until the filter panel's apply), and keeps its videos in the session and its channels in the
        // channel store.
        search.config = new ApiSearchClient(null, null, null);
        search.sortOrder = search.viewState = search.displayMode = search.loadingState = new ai.MediaSession((Object) null, null, search, prefs);
        search.searchFilter = session;
        search.historyFilter = container.getChannelLoader();
        return holder;
    }
}
