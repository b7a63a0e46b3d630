/*
 * Keeps one shared set of lazily built services for the app. Most fields are holder objects
 * created in the constructor with this container as their back-reference; most getters fill a
 * holder's slot on first call and return the cached object afterwards. getInstance creates the
 * single container from the application context the first time it is asked. getOfflineRepository
 * wires the largest graph: it pulls handlers, executors and config from ServiceLocator and this
 * container, builds a MediaSession and a RowPresenter, and caches the resulting ListenerRegistry.
 * The static region method builds, on its own, the ordered list of menu item ids for an online
 * video row's overflow menu.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import ai.MediaSession;
import app.wrap.PreferenceHolder;
import diskcache.RowPresenter;
import strings.StringDecoder;

import com.rennolix.mp4mp3.app.ChannelData;
import com.rennolix.mp4mp3.videodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class AppContainer {
    /**
     * The single shared container; getInstance assigns it on its first call and returns it from
     * then on, and VideoRowView and this class's own getters reach services through it.
     */
    public static AppContainer instance;
    /**
     * Global switch read by region, which adds the download entry only when it is true, and by
     * VideoRowView, whose download action opens a link only when it is true.
     */
    public static boolean debugMode;
    /** Set on the thread that runs app.task.DispatchRunnable's last kind. */
    public final ThreadLocal<Boolean> threadFlag = new ThreadLocal<>();
    public final Context appContext;
    public final MediaStreamHelper preferencesHelperHolder;
    public final PreferenceHolder requestTimings;
    public final PreferenceHolder channelPreferencesHelper;
    public final AppHelper offlineVideoDao;
    public final MultiTaskHandler appDatabase;
    public final SettingsHolder2 searchWebUseCase;
    public final AppHelper offlineChannelDao;
    public final AppHelper settingsHelper;
    public final PreferenceHolder channelLoader;
    public final PreferenceHolder recentSearchHolder;
    public final PreferenceHolder memoryHolder;
    public final MediaStreamHelper offlineRepository;
    public final MediaStreamHelper appLogsUseCase;
    public final MultiTaskHandler diskCacheHolder;
    public final AppHelper updateManager;
    public final MultiTaskHandler historyHolder;
    public final AppHelper themeHelper;
    public final AppHelper threadHelper;
    public final PreferenceHolder networkHolder;
    public final AppHelper localRepository;
    public final PreferenceHolder settingsHolder;
    public final PreferenceHolder cacheTimings;
    public final MediaStreamHelper maskedStringProvider;
    public final PreferenceHolder loadTimings;
    public final AppHelper historyHelper;
    public final AppHelper publisher;
    public final MediaStreamHelper mediaStreamHelper;
    public final AppHelper sharedPreferencesHelper;
    public final SettingsHolder settingsInstance;
    public final AppHelper droidImageReader;
    public final AppHelper dataSourceFactory;
    public final PreferenceHolder accountPreferences;
    public final AppHelper dialogHelper;
    public final ServiceLocator serviceLocator;
    public final PreferenceHolder preferenceHolder;
    public final AppHelper hashHelper;
    public final ServiceHolder mutedStringProvider;
    public final AppHelper accountPreferenceHelper;
    public final AppHelper contextHelper;
    public final AppHelper flagConfigHolder;
    public final AppHelper engineHelper;
    public final AppHelper tagHelper;
    public final AppHelper statusHelper;
    public final AppHelper playlistHelper;
    public final AppHelper flagHelper;
    public final AppHelper videoHelper;
    public final AppHelper storageHelper;
    public final AppHelper listenerSlot;
    public final AppHelper resultCacheSlot;
    public final AppHelper registryHolder;
    public final AppHelper subscriptionSetHolder;
    public final AppHelper homeCacheSlot;
    public final MediaStreamHelper playerSettingsHolder;
    public final MediaStreamHelper contextHolder;
    public final MediaStreamHelper hostContextHolder;
    public final MultiTaskHandler hostHolder;
    public final MultiTaskHandler storageTasks;
    public final PreferenceHolder httpTimings;
    public final PreferenceHolder playerHolder;
    public final PreferenceHolder floatingControllerHolder;
    public final PreferenceHolder listenerHolder;
    public final PreferenceHolder preferencesSlot;
    public final PreferenceHolder presenterRef;
    public final PreferenceHolder storeRef;
    public final PreferenceHolder preferenceSlot;
    /**
     * Runs with this before the constructor body does, so Startup receives the container while
     * appContext and every holder field are still unassigned.
     */
    public final Startup startup = new Startup(this);

    /**
     * Fills every holder field. Holders built with new keep this as their target, which the
     * getters later cast back to AppContainer to reach appContext or sibling holders when they
     * create their object on first use. The integers given to PreferenceHolder, MediaStreamHelper
     * and MultiTaskHandler are passed on unchanged, and some repeat, such as 27 for both
     * requestTimings and channelPreferencesHelper.
     */
    public AppContainer(Context context) {
        super();
        appContext = context;

        preferencesHelperHolder = new MediaStreamHelper(this, 0);
        requestTimings = new PreferenceHolder(this, 27);
        channelPreferencesHelper = new PreferenceHolder(this, 27);
        offlineVideoDao = new AppHelper(this);
        appDatabase = new MultiTaskHandler(this, 0);
        // Fields taken from AppHelper, SettingsHolder, SettingsHolder2, ServiceLocator and
        // ServiceHolder constants point at static objects, so whatever is cached in them, such as
        // the main-thread helper kept in threadHelper, is shared by every container rather than
        // owned by this one.
        searchWebUseCase = SettingsHolder2.DEFAULT;
        offlineChannelDao = new AppHelper(this);
        settingsHelper = AppHelper.SETTINGS;
        channelLoader = new PreferenceHolder(this, 28);
        recentSearchHolder = new PreferenceHolder(this, 26);
        memoryHolder = new PreferenceHolder(this, 29);
        offlineRepository = new MediaStreamHelper(this, 2);
        appLogsUseCase = new MediaStreamHelper(this, 3);
        diskCacheHolder = new MultiTaskHandler(this, 1);
        updateManager = AppHelper.UPDATE;
        historyHolder = new MultiTaskHandler(this, 2);
        themeHelper = AppHelper.THEME;
        threadHelper = AppHelper.MAIN_THREAD;
        networkHolder = new PreferenceHolder(this, 26);
        localRepository = new AppHelper(this);
        settingsHolder = new PreferenceHolder(this, 25);
        cacheTimings = new PreferenceHolder(this, 29);
        maskedStringProvider = new MediaStreamHelper(this, 1);
        loadTimings = new PreferenceHolder(this, 28);
        historyHelper = AppHelper.HISTORY;
        publisher = AppHelper.ANALYTICS;
        mediaStreamHelper = new MediaStreamHelper(this, 4);
        sharedPreferencesHelper = AppHelper.SHARED_PREFERENCES_HELPER;
        settingsInstance = SettingsHolder.INSTANCE;
        droidImageReader = AppHelper.DROID_IMAGE_READER;
        dataSourceFactory = AppHelper.HTTP_CACHE;
        accountPreferences = new PreferenceHolder(this, 23);
        dialogHelper = AppHelper.DIALOG;
        serviceLocator = ServiceLocator.configKey;
        preferenceHolder = new PreferenceHolder(this, 24);
        hashHelper = AppHelper.HASH;
        mutedStringProvider = ServiceHolder.INSTANCE;
        accountPreferenceHelper = AppHelper.PREFERENCE_HELPER;
        contextHelper = AppHelper.CONTEXT;
        flagConfigHolder = new AppHelper(this);
        engineHelper = new AppHelper(this);
        tagHelper = new AppHelper(this);
        statusHelper = new AppHelper(this);
        playlistHelper = new AppHelper(this);
        flagHelper = new AppHelper(this);
        videoHelper = new AppHelper(this);
        storageHelper = new AppHelper(this);
        listenerSlot = new AppHelper(this);
        resultCacheSlot = new AppHelper(this);
        registryHolder = new AppHelper(this);
        subscriptionSetHolder = new AppHelper(this);
        homeCacheSlot = new AppHelper(this);
        playerSettingsHolder = new MediaStreamHelper(this, 5);
        contextHolder = new MediaStreamHelper(this, 6);
        hostContextHolder = new MediaStreamHelper(this, 7);
        hostHolder = new MultiTaskHandler(this, 3);
        storageTasks = new MultiTaskHandler(this, 4);
        httpTimings = new PreferenceHolder(this, 30);
        playerHolder = new PreferenceHolder(this, 31);
        floatingControllerHolder = new PreferenceHolder(this, 32);
        listenerHolder = new PreferenceHolder(this, 33);
        preferencesSlot = new PreferenceHolder(this, 34);
        presenterRef = new PreferenceHolder(this, 35);
        storeRef = new PreferenceHolder(this, 36);
        preferenceSlot = new PreferenceHolder(this, 37);
    }

    /**
     * Returns overflow-menu ids in display order for an online video row. safe picks
     * remove_favorite over add_favorite, enabled inserts remove_history, and debugMode adds
     * download after the favorite entry. For example, debugMode false, safe true and enabled false
     * give five ids: add_queue, play_all, remove_favorite, add_playlist, share; debugMode true
     * with enabled true gives seven.
     */
    public static ArrayList<Integer> region(boolean safe, boolean enabled) {
        ArrayList<Integer> modes = new ArrayList();
        if (!AppContainer.debugMode) {


            if (safe) {
                modes.add(R.id.menu_video_row_overflow_online_add_queue);
                modes.add(R.id.menu_video_row_overflow_online_play_all);
                modes.add(R.id.menu_video_row_overflow_online_remove_favorite);
                if (enabled) {
                    modes.add(R.id.menu_video_row_overflow_online_remove_history);
                }
                modes.add(R.id.menu_video_row_overflow_online_add_playlist);
                modes.add(R.id.menu_video_row_overflow_online_share);
            } else {
                modes.add(R.id.menu_video_row_overflow_online_add_queue);
                modes.add(R.id.menu_video_row_overflow_online_play_all);
                modes.add(R.id.menu_video_row_overflow_online_add_favorite);
                if (enabled) {
                    modes.add(R.id.menu_video_row_overflow_online_remove_history);
                }
                modes.add(R.id.menu_video_row_overflow_online_add_playlist);
                modes.add(R.id.menu_video_row_overflow_online_share);
            }
        } else {
            if (safe) {
                modes.add(R.id.menu_video_row_overflow_online_add_queue);
                modes.add(R.id.menu_video_row_overflow_online_play_all);
                modes.add(R.id.menu_video_row_overflow_online_remove_favorite);

                // When debugMode is true, download goes right after the favorite entry and ahead
                // of remove_history.
                modes.add(R.id.menu_video_row_overflow_online_download);
                if (enabled) {
                    modes.add(R.id.menu_video_row_overflow_online_remove_history);
                }
                modes.add(R.id.menu_video_row_overflow_online_add_playlist);
                modes.add(R.id.menu_video_row_overflow_online_share);
            } else {
                modes.add(R.id.menu_video_row_overflow_online_add_queue);

                modes.add(R.id.menu_video_row_overflow_online_play_all);
                modes.add(R.id.menu_video_row_overflow_online_add_favorite);
                modes.add(R.id.menu_video_row_overflow_online_download);
                if (enabled) {
                    modes.add(R.id.menu_video_row_overflow_online_remove_history);
                }
                modes.add(R.id.menu_video_row_overflow_online_add_playlist);
                modes.add(R.id.menu_video_row_overflow_online_share);
            }
        }
        return modes;
    }

    /**
     * Creates the container lazily from the application context of whatever
     * AppContext.getContext() returns and caches it in the static field; later calls return the
     * cached object without touching AppContext.
     */
    public static AppContainer getInstance() {
        AppContainer instance = AppContainer.instance;
        if (instance == null) {
            Context appContext = AppContext.getContext();
            if (AppContainer.instance == null) {
                Context applicationContext = appContext.getApplicationContext();
                instance = new AppContainer(applicationContext);
                AppContainer.instance = instance;
            } else {
                appContext.getClass();
                instance = AppContainer.instance;
            }
        }
        return instance;
    }

    /**
     * Lazily stores a ConfigHolder in the static AppHelper.ACCOUNT slot, so one ConfigHolder is
     * shared across containers; getOfflineRepository calls this before reading
     * ConfigHolder.defaultConfig.
     */
    public ConfigHolder getCache() {
        AppHelper res = AppHelper.ACCOUNT;
        if ((ConfigHolder) res.target == null) {
            res.target = new ConfigHolder();
        }
        return (ConfigHolder) res.target;
    }

    /**
     * The context provider of the host slot, built on first call as ServiceLocator.getHostResolver
     * does.
     */
    public ShareHelper getContextProvider() {
        return ServiceLocator.getHostResolver();
    }

    /**
     * Creates a ShareHelper from appContext on first call, reaching the container through the
     * holder's target; getOfflineRepository uses it as the logger and as the source of the files
     * directory.
     */
    public ShareHelper getPreferencesHelper() {
        MediaStreamHelper wrapper = preferencesHelperHolder;
        if ((ShareHelper) wrapper.source == null) {
            wrapper.source = new ShareHelper(((AppContainer) wrapper.target).appContext);
        }
        return (ShareHelper) wrapper.source;
    }

    /**
     * Builds the ListenerRegistry graph once and caches it in offlineRepository.source. The main
     * executor, I/O executor and config come from ServiceLocator; the registry's RowPresenter
     * combines a fresh cache, the preferences helper, the HTTP client, the engine, the config, a
     * MediaSession and a DAO wrapper.
     */
    public ListenerRegistry getOfflineRepository() {
        MediaStreamHelper wrapper = offlineRepository;
        if ((ListenerRegistry) wrapper.source == null) {
            // Ensures appDatabase holds a ContextHolder2 built from the app context; that same dao
            // backs both localVideos and festivalRaw below.
            MultiTaskHandler appDatabase = ((AppContainer) wrapper.target).appDatabase;

            if ((ContextHolder2) appDatabase.owner == null) {
                appDatabase.owner = new ContextHolder2(
                        ((AppContainer) appDatabase.target).appContext);
            }
            ContextHolder2 dao = (ContextHolder2) appDatabase.owner;
            // A bare getClass() call only throws NullPointerException when its receiver is null,
            // but the receiver expression is still evaluated, so calls such as
            // AppServices.sharedService() still run.
            dao.getClass();
            AppContext.state.getClass();
            AppServices.sharedService().getClass();
            getPreferencesHelper();
            MediaStreamHelper mainExecutor = ServiceLocator.getMainHandler();
            ServiceLocator.getHttpClient();
            MultiTaskHandler ioExecutor = ServiceLocator.getEngine();
            FlagConfig config = ServiceLocator.getConfig();
            // localVideos starts with a null value and gets the finished ListenerRegistry only at
            // the final assignment, so videoDao, which wraps it, sees null if anything reads it
            // while this graph is still being built.
            ValueHolder2 localVideos = new ValueHolder2(dao);
            localVideos.value = null;
            AppHelper videoDao = new AppHelper(localVideos);
            ShareHelper logger = getPreferencesHelper();
            logger.getClass();
            // Working directory under the app's internal files directory, with a name from
            // StringDecoder; AppServices and the MediaSession below both receive it.
            File baseDir = new File(logger.context.getFilesDir(), StringDecoder.decode(-1711670499413108L, StringDecoder.keys));
            AppHelper festivalRaw = new AppHelper(dao);
            new AppServices(baseDir, festivalRaw);
            AppContainer container = AppContainer.getInstance();
            container.getClass();
            PreferenceHolder networkClientHolder = container.networkHolder;
            // Creates the container-wide NetworkClient on first use; getCache() runs first so the
            // shared ConfigHolder exists before ConfigHolder.defaultConfig is read.
            if ((NetworkClient) networkClientHolder.value == null) {
                ((AppContainer) networkClientHolder.target).getCache().getClass();
                networkClientHolder.value = new NetworkClient(ConfigHolder.defaultConfig);
            }
            NetworkClient networkClient = (NetworkClient) networkClientHolder.value;
            
            PlaylistRepository eventBus = ServiceLocator.getPlaylistRepository();
            MediaStreamHelper playlists = new MediaStreamHelper(eventBus);
            // The MediaSession is given baseDir, the shared NetworkClient, the playlist repository
            // wrapped in a MediaStreamHelper, and the same festivalRaw dao that AppServices got.
            MediaSession festivalVideo = new MediaSession(baseDir, networkClient, playlists, festivalRaw);
            AppServices.sharedService().getClass();

            // A new empty map each time the graph is built, handed only to this RowPresenter.
            HashMap actualCache = new HashMap();

            ShareHelper log = getPreferencesHelper();
            MediaStreamHelper network = ServiceLocator.getHttpClient();
            MultiTaskHandler taskExecutor = ServiceLocator.getEngine();
            FlagConfig actualConfig = ServiceLocator.getConfig();
            RowPresenter peristorage = new RowPresenter(actualCache, log, network, taskExecutor, actualConfig, festivalVideo, videoDao);

            // The chained assignment stores the one registry both in the cache slot and in
            // localVideos, which lets videoDao reach it.
            wrapper.source = localVideos.value
                    = new ListenerRegistry(mainExecutor, ioExecutor, config, peristorage);
        }
        return (ListenerRegistry) wrapper.source;
    }

    /**
     * Builds the SearchHistory once from the main handler, the HTTP client and a dedicated private
     * preferences file.
     */
    public SearchHistory getHistoryStore() {
        MultiTaskHandler unit = historyHolder;
        if ((SearchHistory) unit.owner == null) {
            Context signInError = ((AppContainer) unit.target).appContext;
            ServiceLocator.getStorageManager();
            MediaStreamHelper appContext = ServiceLocator.getMainHandler();
            MediaStreamHelper ioHandler = ServiceLocator.getHttpClient();
            SharedPreferences defaultPrefs = AppContext.getPreferences();
            SharedPreferences historyPrefs = signInError.getSharedPreferences(StringDecoder.decode(-1715411415927924L, StringDecoder.keys), 0);
            // When the default preferences hold a string under a decoded key, it is copied into
            // the history file and a null is then put under a decoded key in the default file,
            // which SharedPreferences treats as a removal; with no value present, nothing is
            // written.
            String extra = defaultPrefs.getString(StringDecoder.decode(-1715475840437364L, StringDecoder.keys), null);
            if (extra != null) {
                historyPrefs.edit().putString(StringDecoder.decode(-1715510200175732L, StringDecoder.keys), extra).apply();
                defaultPrefs.edit().putString(StringDecoder.decode(-1715544559914100L, StringDecoder.keys), null).apply();
            }
            unit.owner = new SearchHistory(appContext, ioHandler, historyPrefs, 0);
        }
        return (SearchHistory) unit.owner;
    }

    /**
     * Returns the RecentSearchStore cached in recentSearchHolder, creating it on first call over a
     * private preferences file named by StringDecoder.
     */
    public RecentSearchStore getSettingsStore() {
        PreferenceHolder helper = recentSearchHolder;
        if ((RecentSearchStore) helper.value == null) {
            Context context = ((AppContainer) helper.target).appContext;
            RecentSearchStore.changeListeners.getClass();
            SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(-1696328876231796L, StringDecoder.keys), 0);
            helper.value = new RecentSearchStore(prefs);
        }
        return (RecentSearchStore) helper.value;
    }

    /**
     * Builds the MediaSession cached in channelLoader once. Its context comes from a ShareHelper
     * kept in channelPreferencesHelper, which is a separate ShareHelper from the one
     * getPreferencesHelper caches.
     */
    public MediaSession getChannelLoader() {
        PreferenceHolder wrapper = channelLoader;
        if ((MediaSession) wrapper.value == null) {
            PreferenceHolder shareWrapper = ((AppContainer) wrapper.target).channelPreferencesHelper;
            if ((ShareHelper) shareWrapper.value == null) {
                shareWrapper.value = new ShareHelper(((AppContainer) shareWrapper.target).appContext);
            }
            Context context = ((ShareHelper) shareWrapper.value).context;
            String actualTag = StringDecoder.decode(-1696702538386548L, StringDecoder.keys);
            AppContainer container = AppContainer.getInstance();
            container.getClass();
            AppHelper thread = container.threadHelper;
            // The main-thread helper lives in the static AppHelper.MAIN_THREAD, so it is built
            // once, from the main Looper's thread and a Handler on that Looper, and reused by
            // every later call.
            if ((MediaStreamHelper) thread.target == null) {
                Looper mainLooper = Looper.getMainLooper();
                thread.target = new MediaStreamHelper(mainLooper.getThread(),
                        new Handler(mainLooper), 10, false);
            }
            MediaStreamHelper appContext = (MediaStreamHelper) thread.target;
            // Builds a Room database of ChannelData under a decoded name; only its
            // MediaStreamHelper is kept, paired with the main-thread helper in the MediaSession.
            MediaStreamHelper n = ((ChannelData) Room.databaseBuilder(context, ChannelData.class, actualTag).build()).getMediaStreamHelper();
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            wrapper.value = new MediaSession(appContext, n);
        }
        return (MediaSession) wrapper.value;
    }
}
