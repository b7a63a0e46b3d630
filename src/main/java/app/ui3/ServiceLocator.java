package app.ui3;

import core.PlayerState;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;

import com.rennolix.mp4mp3.app.ContextHolder;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

import app.wrap.PreferenceHolder;
import core.PlayerSettings;
import data.PlaylistSource;
import deps.DependencyHolder;
import ai.MediaSession;
import session.SessionController;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Accessors for the lazily created singletons held by AppContainer.
public final class ServiceLocator implements Marker2, ViewEventListener, TabActions, StatisticsCallback, SimpleAction {
    /**
     * Accessors for the lazily created singletons held by AppContainer. Each getter checks its
     * slot for null and fills it on first use, without locking.
     */
    public static MultiTaskHandler engine;
    /** The floating player's media session controller, made on first use. */
    public static SessionController sessionController;
    /**
     * These instances are used as distinct keys or no-op listeners. Their listener methods below
     * do nothing.
     */
    public static final ServiceLocator configKey;
    public static final ServiceLocator dataKey;
    public static final ServiceLocator prefsKey;
    public static final ServiceLocator networkKey;
    public static final ServiceLocator engineKey;
    public static final ServiceLocator storageKey;
    public static final ServiceLocator schedulerKey;
    public static final ServiceLocator playerKey;
    public static final ServiceLocator downloadKey;
    public static final ServiceLocator mediaKey;
    public static final ServiceLocator threadKey;
    public static final ServiceLocator timerKey;
    public static final ServiceLocator networkMonitorKey;
    public static final ServiceLocator hostKey;
    public static final ServiceLocator historyKey;
    public static final ServiceLocator cacheKey;
    public static final ServiceLocator sessionKey;
    public static final ServiceLocator bannerKey;
    public static final ServiceLocator tagKey;
    public static final ServiceLocator APP = new ServiceLocator(), FEATURES = new ServiceLocator(), ERRORS = new ServiceLocator();
    public static final ServiceLocator DEFAULT = new ServiceLocator(), ALTERNATE = new ServiceLocator();
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    static {
        configKey = new ServiceLocator();
        dataKey = new ServiceLocator();
        prefsKey = new ServiceLocator();
        networkKey = new ServiceLocator();
        engineKey = new ServiceLocator();
        storageKey = new ServiceLocator();
        schedulerKey = new ServiceLocator();
        playerKey = new ServiceLocator();
        downloadKey = new ServiceLocator();
        mediaKey = new ServiceLocator();
        threadKey = new ServiceLocator();
        timerKey = new ServiceLocator();
        networkMonitorKey = new ServiceLocator();
        hostKey = new ServiceLocator();
        historyKey = new ServiceLocator();
        cacheKey = new ServiceLocator();
        sessionKey = new ServiceLocator();
        bannerKey = new ServiceLocator();
        tagKey = new ServiceLocator();
    }

    /**
     * Makes sure the shared container exists before its slots are read; each getter then fills
     * its slot on first use.
     */
    public static void initialize() {
        AppContainer.getInstance().getClass();
    }

    /** The main screen's page state that the bottom bar and the tabs read (its members are static). */
    public static ScreenState getMetaCache() {
        return new ScreenState();
    }

    /** The timer's key, as PlaylistsAddActivity holds it. */
    public static ServiceLocator getTimerState() {
        return timerKey;
    }

    /**
     * Builds the same PreferenceStore, from the same preferences file and slot, as
     * ChannelRowView.getPreferenceStore. Both paths share one instance.
     */
    public static PreferenceStore getPrefs() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        PreferenceHolder preferenceHolder = appContainer.preferenceHolder;
        if ((PreferenceStore) preferenceHolder.value == null) {
            Context context = ((AppContainer) preferenceHolder.target).appContext;
            PreferenceStore.Companion.getClass();
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    StringDecoder.decode(-1903037062253684L, StringDecoder.keys), 0);
            preferenceHolder.value = new PreferenceStore(sharedPreferences);
        }
        return (PreferenceStore) preferenceHolder.value;
    }

    // Collects each item's video, or the videos of its nested list.
    public static ArrayList extractVideos(ArrayList list) {
        int size = list.size();
        // The capacity is the item count, but the result can grow beyond it when nested lists hold
        // several videos. Items with neither a video nor a list add nothing.
        ArrayList result = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            ResultEntry mediaItem = (ResultEntry) list.get(i);
            MediaItem2 video = mediaItem.video;
            if (video != null) {
                result.add(video);
            } else {
                List items = mediaItem.items;
                if (items != null) {
                    for (MediaItem2 item : (List<MediaItem2>) items) {
                        result.add(item);
                    }
                }
            }
        }
        return result;
    }

    public static TagRepository getTagRepository() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        AppHelper tagHelper = appContainer.tagHelper;
        // The repository is stored only after both observers are registered. A call made during
        // registration would find the slot still null and build a second one.
        if ((TagRepository) tagHelper.target == null) {
            TagSource tagSource = new TagSource();
            TagRepository tagRepository = new TagRepository();
            AppContainer itemContainer = AppContainer.getInstance();
            itemContainer.getClass();
            SearchHistory itemStore = itemContainer.getHistoryStore();
            TagObserver tagObserver = new TagObserver(tagSource);
            // The observer starts with the item store's current emptiness, so it is correct before
            // the first change notification arrives.
            tagObserver.hasItems = !itemStore.getItems().isEmpty();
            itemStore.listeners.add(new ItemStoreListener(itemStore, tagObserver, tagRepository));
            AppContainer eventContainer = AppContainer.getInstance();
            eventContainer.getClass();
            RecentSearchStore eventStore = eventContainer.getSettingsStore();
            eventStore.addListener(new EventStoreListener(eventStore, tagRepository));
            tagHelper.target = tagRepository;
        }
        return (TagRepository) tagHelper.target;
    }

    public static MediaStreamHelper getHttpClient() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        PreferenceHolder httpTimings = appContainer.httpTimings;
        if ((MediaStreamHelper) httpTimings.value == null) {
            ShareHelper contextProvider = new ShareHelper(((AppContainer) httpTimings.target).appContext);
            httpTimings.value = new MediaStreamHelper(new AppHelper(contextProvider));
        }
        return (MediaStreamHelper) httpTimings.value;
    }

    public static FloatingPlayerController getFloatingPlayerController() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        PreferenceHolder queueTimings = appContainer.floatingControllerHolder;
        if ((FloatingPlayerController) queueTimings.value == null) {
            ShareHelper contextProvider = ((AppContainer) queueTimings.target).getContextProvider();
            queueTimings.value = new FloatingPlayerController(contextProvider.context, new PlayerListenerAdapter(2));
        }
        return (FloatingPlayerController) queueTimings.value;
    }

    public static PlayerSettings getPlayerSettings() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        MediaStreamHelper eventHolder = appContainer.playerSettingsHolder;
        if ((PlayerSettings) eventHolder.source == null) {
            Context context = ((AppContainer) eventHolder.target).appContext;
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    StringDecoder.decode(-1819942329977972L, StringDecoder.keys), 0);
            PreferenceStore prefsStore = new PreferenceStore(sharedPreferences);
            eventHolder.source = new PlayerSettings(context, prefsStore);
        }
        return (PlayerSettings) eventHolder.source;
    }

    public static MultiTaskHandler getEngine() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        AppHelper engineHelper = appContainer.engineHelper;
        // The registry and main handler are touched first so that they exist before the engine,
        // and the config is passed in directly.
        if ((MultiTaskHandler) engineHelper.target == null) {
            AppContext.instance.getClass();
            AppServices.sharedService().getClass();
            getMainHandler();
            FlagConfig flagConfig = getConfig();
            engineHelper.target = new MultiTaskHandler(flagConfig);
        }
        return (MultiTaskHandler) engineHelper.target;
    }

    /**
     * The controller of the media session that the floating player's service and its
     * notification share; the session is made once, over the application's context.
     */
    public static SessionController getSessionController() {
        if (sessionController == null) {
            Context context = AppContainer.getInstance().appContext;
            sessionController = new SessionController(new MediaSessionCompat(context, SessionController.class.getSimpleName()));
        }
        return sessionController;
    }

    public static FlagConfig getConfig() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        AppHelper queueHelper = appContainer.flagConfigHolder;
        if ((FlagConfig) queueHelper.target == null) {
            String[] keys;
            queueHelper.target = new FlagConfig(StringDecoder.decode(-1851957016202356L, keys = StringDecoder.keys),
                    StringDecoder.decode(-1851780922543220L, keys));
        }
        return (FlagConfig) queueHelper.target;
    }

    public static ContextHolder getDownloadManager() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        MediaStreamHelper contextHolder = appContainer.contextHolder;
        if ((ContextHolder) contextHolder.source == null) {
            Context context = ((AppContainer) contextHolder.target).appContext;
            contextHolder.source = new ContextHolder(context);
        }
        return (ContextHolder) contextHolder.source;
    }

    public static VideoPlayerPresenter getRepository() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        PreferenceHolder playerHolder = appContainer.playerHolder;
        // Creating the engine before the config makes sure both singletons exist before the
        // presenter is built.
        if ((VideoPlayerPresenter) playerHolder.value == null) {
            Context context = ((AppContainer) playerHolder.target).appContext;
            getEngine();
            FlagConfig config = getConfig();
            PrefsCache.DEFAULT_TAG.getClass();
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    StringDecoder.decode(-1897406360128628L, StringDecoder.keys), 0);
            PrefsCache prefsCache = new PrefsCache(sharedPreferences);
            AppContainer slotContainer = AppContainer.getInstance();
            slotContainer.getClass();
            PreferenceHolder preferencesSlot = slotContainer.preferencesSlot;
            // The preferences slot is filled here if empty, so the helper below is never null.
            if (preferencesSlot.value == null) {
                AppContainer contextContainer = AppContainer.getInstance();
                contextContainer.getClass();
                Context appContext = contextContainer.appContext;
                ShareHelper contextProvider = new ShareHelper(appContext);
                preferencesSlot.value = new MediaStreamHelper(contextProvider);
            }
            MediaStreamHelper helper = (MediaStreamHelper) preferencesSlot.value;
            PlayerListenerAdapter listenerAdapter = new PlayerListenerAdapter(28);
            playerHolder.value = new VideoPlayerPresenter(config, prefsCache, helper, listenerAdapter);
        }
        return (VideoPlayerPresenter) playerHolder.value;
    }

    public static AppServices getRequestQueue() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        AppHelper statusHelper = appContainer.statusHelper;
        if ((AppServices) statusHelper.target == null) {
            statusHelper.target = new AppServices(1);
        }
        return (AppServices) statusHelper.target;
    }

    public static MediaStreamHelper getMainHandler() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        AppHelper threadHelper = appContainer.threadHelper;
        if ((MediaStreamHelper) threadHelper.target == null) {
            Looper mainLooper = Looper.getMainLooper();
            Thread thread = mainLooper.getThread();
            // Wraps the main looper's thread and a handler for it. The shown code does not show
            // what 10 and false mean.
            threadHelper.target = new MediaStreamHelper(thread, new Handler(mainLooper), 10, false);
        }
        return (MediaStreamHelper) threadHelper.target;
    }

    public static PlaylistRepository getPlaylistRepository() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        AppHelper playlistHelper = appContainer.playlistHelper;
        if ((PlaylistRepository) playlistHelper.target == null) {
            MediaStreamHelper mediaStreamHelper = new MediaStreamHelper(new PlayerState(new AppServices(17), 23));
            playlistHelper.target = new PlaylistRepository((PlaylistSource) mediaStreamHelper.source,
                    new PlayerState(mediaStreamHelper, 24));
        }
        return (PlaylistRepository) playlistHelper.target;
    }

    public static CommentActionListener getNetworkMonitor() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        AppHelper flagHelper = appContainer.flagHelper;
        // The InstanceHolder config is created once and linked both ways, holder to helper and
        // helper to holder, before its connectivity helper is read.
        if ((CommentActionListener) flagHelper.target == null) {
            InstanceHolder instanceHolder = InstanceHolder.INSTANCE;
            if (instanceHolder.config == null) {
                AppHelper appHelper = new AppHelper();
                new NoOpListener(appHelper, 27);
                new NoOpListener(appHelper, 26);
                new NoOpListener(appHelper, 28);
                InstanceHolder holder = new InstanceHolder();
                holder.config = appHelper;
                appHelper.target = holder;
                instanceHolder.config = appHelper;
            }
            AppHelper connectivity = ((InstanceHolder) instanceHolder.config.target).config;
            Object monitor;
            // API 23 and above wraps the session in NetworkStatusChecker. Older versions use the
            // MediaSession directly. Both reuse the main-handler slot from getMainHandler.
            if (Build.VERSION.SDK_INT >= 23) {
                ConnectivityManager manager = connectivity.getConnectivityManager();
                ConnectivityManager manager1 = connectivity.getConnectivityManager();
                AppContainer threadContainer = AppContainer.getInstance();
                threadContainer.getClass();
                AppHelper threadHelper = threadContainer.threadHelper;
                if ((MediaStreamHelper) threadHelper.target == null) {
                    Looper mainLooper = Looper.getMainLooper();
                    Thread thread = mainLooper.getThread();
                    Handler handler = new Handler(mainLooper);
                    threadHelper.target = new MediaStreamHelper(thread, handler, 10, false);
                }
                MediaStreamHelper mainHandler = (MediaStreamHelper) threadHelper.target;
                MediaSession callback = new MediaSession(manager1, mainHandler);
                monitor = new NetworkStatusChecker(manager, callback);
            } else {
                ConnectivityManager manager = connectivity.getConnectivityManager();
                AppContainer threadContainer = AppContainer.getInstance();
                threadContainer.getClass();
                AppHelper threadHelper = threadContainer.threadHelper;
                if ((MediaStreamHelper) threadHelper.target == null) {
                    Looper mainLooper = Looper.getMainLooper();
                    Thread thread = mainLooper.getThread();
                    Handler handler = new Handler(mainLooper);
                    threadHelper.target = new MediaStreamHelper(thread, handler, 10, false);
                }
                MediaStreamHelper mainHandler = (MediaStreamHelper) threadHelper.target;
                monitor = new MediaSession(manager, mainHandler);
            }
            flagHelper.target = monitor;
        }
        return (CommentActionListener) flagHelper.target;
    }

    public static VideoPlayerPresenter getSyncRepository() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        AppHelper videoHelper = appContainer.videoHelper;
        if ((VideoPlayerPresenter) videoHelper.target == null) {
            AppContext.instance.getClass();
            DependencyHolder dependencyHolder = AppServices.sharedService();
            getEngine();
            getConfig();
            VideoInfoLoader videoInfoLoader = (VideoInfoLoader) dependencyHolder.videoInfoLoader;
            AppContainer settingsContainer = AppContainer.getInstance();
            settingsContainer.getClass();
            RecentSearchStore viewControllerPool = settingsContainer.getSettingsStore();
            videoHelper.target = new VideoPlayerPresenter(videoInfoLoader, viewControllerPool);
        }
        return (VideoPlayerPresenter) videoHelper.target;
    }

    public static ShareHelper getHostResolver() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        MediaStreamHelper hostContextHolder = appContainer.hostContextHolder;
        if ((ShareHelper) hostContextHolder.source == null) {
            MultiTaskHandler hostHolder = ((AppContainer) hostContextHolder.target).hostHolder;
            // The nested host holder is created on demand, so this getter does not depend on call
            // order.
            if ((ShareHelper) hostHolder.owner == null) {
                hostHolder.owner = new ShareHelper(((AppContainer) hostHolder.target).appContext);
            }
            ShareHelper syncConfigHolder = (ShareHelper) hostHolder.owner;
            hostContextHolder.source = new ShareHelper(syncConfigHolder.context);
        }
        return (ShareHelper) hostContextHolder.source;
    }

    public static NoOpListener getStorageManager() {
        AppContainer appContainer = AppContainer.getInstance();
        appContainer.getClass();
        MultiTaskHandler storageTasks = appContainer.storageTasks;
        if ((NoOpListener) storageTasks.owner == null) {
            AppHelper storageHelper = ((AppContainer) storageTasks.target).storageHelper;
            if ((NoOpListener) storageHelper.target == null) {
                storageHelper.target = new NoOpListener(9);
            }
            ((NoOpListener) storageHelper.target).getClass();
            // The external storage path is read but its result is discarded.
            Environment.getExternalStorageDirectory().getAbsolutePath();
            NoOpListener noOpListener = new NoOpListener(7);
            new HashMap<>();
            new ArrayList<>();
            storageTasks.owner = noOpListener;
        }
        return (NoOpListener) storageTasks.owner;
    }

    @Override
    public final void open() {
    }

    @Override
    public final void apply(Statistics statistics) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void perform() {
    }

    @Override
    public final void select(TrackInfo trackRole) {
    }
}
