package app.ui3;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.ThumbnailLoader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import okhttp3.OkHttpClient;
import ui.style.EdgeToEdgeSupport;

/**
 * The application: holds the process-wide context, preferences and the flags that the screens,
 * the player and the downloads share, and runs small tasks on the main thread or in the
 * background. The flags start false unless a comment says otherwise.
 */
public class AppContext extends Application {
    public static final String TAG = "AppContext";
    public static final String ratedKey = "rated";

    public static AppContext instance;
    /** Touched by callers that need these holders loaded; never null. */
    public static final Object Companion = new Object();
    public static final Object state = Companion;
    public static final Object session = Companion;
    public static final Object shared = Companion;
    public static final Object services = Companion;
    public static final Object stateLock = Companion;
    public static final Object currentState = Companion;
    public static final Object current = Companion;
    public static final Object playerService = Companion;
    public static final Object playlistService = Companion;
    public static final Object statusHandler = Companion;

    public static Context context;
    public static Context appContext;
    public static Context baseContext;
    public static Resources appResources;

    /** The app's settings (the default preferences); prefs, preferences and their getters all read them. */
    public static SharedPreferences prefs;
    public static SharedPreferences preferences;
    public static SharedPreferences defaultPrefs;
    /** The app's own store, opened by the startup task. */
    public static SharedPreferences sharedPrefs;

    public static String appId;
    public static int versionCode;
    public static String contentCountry;
    public static String extractedSnippet;
    public static String startupSetting;
    public static Object extractor;
    /** The web view helper (an app.webview.WebViewHelper) that the startup task makes. */
    public static Object webViewHelper;
    public static Object httpClient;
    /** The search state that the startup task takes from the shared services. */
    public static app.browser.SearchController searchController;
    public static Object playerState;
    public static Object selectedFilter;
    public static PowerManager.WakeLock wakeLock;
    /** The sleep timer that the sleep-timer dialog starts and cancels (an ExitTimer). */
    public static android.os.CountDownTimer exitTimer;

    public static final HashMap prefsCache = new HashMap();

    /**
     * The request that StreamFetchTask resolves a page through; its aux is the resolver (a MediaSource2): the pages'
     * kept results (DefaultSource), such as the videos that the web pages found, until another is set.
     */
    public static final app.core.AppHelper streamRequest = new app.core.AppHelper();

    static {
        streamRequest.aux = app.resolver.DefaultSource.INSTANCE;
    }

    public static app.core.AppHelper getState() {
        return streamRequest;
    }

    /**
     * Drops the shared cached infos, so the next load fetches them again (the format sheet's
     * retry, through AppState). Static, so it also answers a call through an instance.
     */
    public static void reset() {
        CacheManager.clearCache();
    }

    public static List fixedList;
    public static List mergedList;
    public static List extraList;
    public static ArrayList currentAppend = new ArrayList();
    public static List streamItems = new ArrayList();
    public static int listMode;
    public static int startPosition;

    /** True until the first load has run. */
    public static boolean firstLoad = true;
    public static boolean deferLoad = true;
    public static boolean initialized;
    public static boolean launchFlag;
    public static boolean startupFlag;
    public static boolean savedFlag;
    public static boolean defaultFlag;
    public static boolean useNewLayout;
    public static boolean autoPlayEnabled;
    public static boolean autoPlayNext;
    public static boolean backgroundPlayEnabled;
    public static boolean videoEnabled;
    public static boolean loopEnabled;
    public static boolean repeatEnabled;
    public static boolean repeatAllEnabled;
    public static boolean repeatOneEnabled;
    public static boolean repeatCurrent;
    public static boolean downloadsEnabled;
    public static boolean downloadsAvailable;
    public static boolean showDownloads;
    public static boolean extraTabEnabled;
    public static boolean openInBrowser;
    public static boolean immersiveMode;
    public static boolean tintStatusBar;
    public static boolean homeTabSelected;
    public static boolean pendingReset;
    public static boolean exitAllowed;
    public static boolean timerActive;
    public static boolean playbackActive;
    public static boolean playerReady;
    public static boolean playerShown;
    public static boolean playerStarted;
    public static boolean playerClosed;
    public static boolean playerLocked;
    public static boolean floatingPlayerActive;
    public static boolean wasPlaying;

    private static final HashMap sessionClients = new HashMap();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = appContext = this;
        baseContext = getBaseContext();
        appResources = getResources();
        appId = getPackageName();
        prefs = preferences = defaultPrefs = EdgeToEdgeSupport.preferences = EdgeToEdgeSupport.sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        try {
            versionCode = (int) getPackageManager().getPackageInfo(appId, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
    }

    /** This install's id: made once, kept in the settings, the same on every later call. */
    public String getClientUuid() {
        String uuid = prefs.getString("client_uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("client_uuid", uuid).apply();
        }
        return uuid;
    }

    /** Creates the shared thumbnail Picasso over the shared OkHttp client and a memory cache. */
    public void initPicasso() {
        ThumbnailLoader.httpClient = getHttpClient();
        ThumbnailLoader.cache = new LruCache(this);
        ThumbnailLoader.picasso = new Picasso.Builder(this)
                .downloader(new OkHttp3Downloader(ThumbnailLoader.httpClient))
                .memoryCache(ThumbnailLoader.cache)
                .build();
    }

    /** The app's search state: the shared holder's, which the start task (BackgroundTask 11) also copies into searchController. */
    public static app.browser.SearchController searchController() {
        return (app.browser.SearchController) AppServices.sharedService().searchController;
    }

    /** The search state, as the music search reads it (SearchQueryAction). */
    public app.browser.SearchController getSearchManager() {
        return searchController();
    }

    public static AppContext get() {
        return instance;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static AppContext getContext() {
        return instance;
    }

    public static Context context() {
        return context;
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static SharedPreferences preferences() {
        return preferences;
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static SharedPreferences prefs() {
        return prefs;
    }

    public static SharedPreferences getSharedSettings() {
        return defaultPrefs;
    }

    public static OkHttpClient getHttpClient() {
        return SharedHttpClient.INSTANCE;
    }

    public static OkHttpClient getClient() {
        return SharedHttpClient.INSTANCE;
    }

    /**
     * The HTTP client for one session, named after its cookie: built once from the shared client
     * and kept, so each session's extractor gets the same client back.
     */
    public static OkHttpClient createBridge(String session) {
        synchronized (sessionClients) {
            OkHttpClient client = (OkHttpClient) sessionClients.get(session);
            if (client == null) {
                client = SharedHttpClient.INSTANCE.newBuilder().build();
                sessionClients.put(session, client);
            }
            return client;
        }
    }

    public static OkHttpClient deriveKey(String session) {
        return createBridge(session);
    }

    /** Density-independent pixels to pixels, rounded: 37 dp at density 2 gives 74. */
    public static int dp(int dp) {
        return Math.round(dpToPx(dp));
    }

    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The main-thread tasks run later, in the order they are posted. */
    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void execute(Runnable task) {
        mainHandler.post(task);
    }

    /** Saves the chosen stream of a shared video: its download starts as any chosen format's does. */
    public static void save(app.media4.MediaFile stream, app.media4.VideoInfo video) {
        AppState.startDownload(stream, null);
    }

    public static void runOnMainThread(Runnable task) {
        mainHandler.post(task);
    }

    public static void runOnUi(Runnable task) {
        mainHandler.post(task);
    }

    public static void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    public static void schedule(Runnable task) {
        mainHandler.post(task);
    }

    public static void dispatch(Runnable task) {
        mainHandler.post(task);
    }

    /**
     * Callers touch these before they use the shared state. The state is set up in onCreate,
     * before any screen or service runs, so there is nothing left to do here.
     */
    public static void ensureInitialized() {
    }

    public static void initialize() {
    }

    public static void init() {
    }

    public static void initPlayer() {
    }

    public static void start() {
    }

    public static void sync() {
    }

    public static void prepare() {
    }

    public static void clearState() {
    }

    public static void clearSession() {
    }

    public static void onDownloadStarted() {
    }

    public static void applyStoredSettings() {
    }

    public static void applyStoredState() {
    }

    /** Background tasks run one at a time off the main thread. */
    public static void runInBackground(Runnable task) {
        background.execute(task);
    }
}
