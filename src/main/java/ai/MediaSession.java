package ai;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import app.ui3.CommentActionListener;
import app.ui3.HistoryEntry;
import app.browser.SearchController;
import app.ui3.MediaItem2;
import app.ui3.PlaybackControls2;
import app.ui3.RowListener;
import app.ui3.StoreHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's code uses this one class in several roles, told apart by the kind passed at
 * construction. Kind 7 is the view binding of the settings-style fragments: the root, its footer
 * and the switch row (container, label and switch). Built from a ConnectivityManager it is the
 * network monitor (ServiceLocator.getNetworkMonitor, and NetworkStatusChecker's fallback).
 */
public final class MediaSession implements CommentActionListener, RowListener, PlaybackControls2 {
    /** The kind of the roles that are told apart by their constructor instead. */
    private static final int KIND_NONE = -1;

    public final int kind;
    public View root;
    public View footer;
    public View switchContainer;
    public View switchLabel;
    public View switchView;

    /** The network monitor's connectivity service, and the holders attached to it. */
    public ConnectivityManager connectivityManager;
    public final ArrayList<StoreHolder> attached = new ArrayList<>();

    /**
     * The channel store's tracks by id, and the channel database's helper (an
     * app.ui3.MediaStreamHelper) whose rows ActionTask copies into them.
     */
    public final HashMap<String, Object> tracks = new HashMap<>();
    public Object streamHelper;
    /** The channel ids in the order of the database's rows, which the tracks map does not keep. */
    public final ArrayList<String> keys = new ArrayList<>();

    /** The session's stored videos by id (a MediaItem2's id is its title), which insert adds to. */
    public final HashMap<String, MediaItem2> cache = new HashMap<>();
    /** The watch history's entries by page URL. */
    public final HashMap<String, HistoryEntry> history = new HashMap<>();

    /**
     * The file stores' factory that the crash settings' presenter reads (AppContainer builds it):
     * the stores' folder, codec, encoder and options; the stores built so far are kept by name in
     * the same {@code cache}.
     */
    public Object directory;
    public Object codec;
    public Object encoder;
    public Object options;

    /**
     * The video store's database presenter (an app.ui3.VideoPlayerPresenter) that CallbackTask
     * reads the videos from and clears, and the executor that runs those tasks.
     */
    public Object repository;
    public Object executor;

    /** The session's video store (an app.ui3.HostHolder) that DispatchTask kind 25 writes to. */
    public Object store;

    /** The crash data-collection role's task source, set once collection is turned on. */
    public Object completion;

    public MediaSession(File directory, Object codec, Object encoder, Object options) {
        this.kind = KIND_NONE;
        this.directory = directory;
        this.codec = codec;
        this.encoder = encoder;
        this.options = options;
    }

    public MediaSession(int kind) {
        this.kind = kind;
    }

    /**
     * The network monitor, that asks the connectivity service about the active network; the
     * main-thread handler that the callers hand in is not needed for that.
     */
    public MediaSession(ConnectivityManager connectivityManager, Object mainHandler) {
        this.kind = KIND_NONE;
        this.connectivityManager = connectivityManager;
    }

    /**
     * The channel store (AppContainer.getChannelLoader), over the channel database's helper; it
     * is built on the main-thread helper, which it does not keep.
     */
    public MediaSession(Object mainThread, Object streamHelper) {
        this.kind = KIND_NONE;
        this.streamHelper = streamHelper;
    }

    /**
     * The search screen's no-connection presenter: while its view is on screen it is attached to
     * the network monitor, and its retry asks the monitor again (online).
     */
    public MediaSession(Object view, CommentActionListener networkMonitor, Object prefs) {
        this.kind = KIND_NONE;
        this.repository = view;
        this.networkMonitor = networkMonitor;
        this.options = prefs;
    }

    /**
     * The search screen's filter presenter (SearchFilterView): the panel's view bridge, the message
     * engine, the search state and the preferences; it keeps the panel's chosen filters.
     */
    public MediaSession(Object view, Object engine, SearchController search, Object prefs) {
        this.kind = KIND_NONE;
        this.repository = view;
        this.codec = engine;
        this.encoder = search;
        this.options = prefs;
    }

    /** The filter panel's chosen duration, date, type and sort positions. */
    public final int[] filters = new int[4];

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /** Reset: each filter goes back to its first choice. */
    @Override
    public void previous2() {
        java.util.Arrays.fill(filters, 0);
    }

    /** Cancel: the panel closes and the search's choices stay as they were. */
    @Override
    public void next2() {
        ((app.ui3.PlaybackBridge) repository).dismissPopup(false);
    }

    @Override
    public void stop3() {
    }

    /**
     * Apply: keeps the four chosen positions, makes this presenter the search state's selectors (what its next
     * searches read) and searches again.
     */
    @Override
    public void setBounds(int duration, int date, int type, int sort) {
        filters[0] = duration;
        filters[1] = date;
        filters[2] = type;
        filters[3] = sort;
        SearchController search = (SearchController) encoder;
        search.sortOrder = search.viewState = search.displayMode = search.loadingState = this;
        ((app.ui3.PlaybackBridge) repository).dismissPopup(true);
    }

    /** The chosen length, upload date and kind of the results, and the sort position (SearchLoadTask). */
    public app.ui3.DurationFilter currentLength() {
        return app.ui3.DurationFilter.values()[filters[0]];
    }

    public app.ui3.UploadDateFilter currentDate() {
        return app.ui3.UploadDateFilter.values()[filters[1]];
    }

    public app.ui3.ResultTypeFilter currentType() {
        return app.ui3.ResultTypeFilter.values()[filters[2]];
    }

    public int currentOrder() {
        return filters[3];
    }

    /** The search's result videos by URL (SearchLoadTask), beside the videos kept by id. */
    public final HashMap<String, MediaItem2> itemsByKey = new HashMap<>();

    public CommentActionListener networkMonitor;
    public final StoreHolder monitorHolder = new StoreHolder(this);
    public boolean online;

    @Override
    public void onDismiss() {
        networkMonitor.onAttach(monitorHolder);
        online = networkMonitor.isActive();
    }

    @Override
    public void onStateChanged() {
        networkMonitor.onDetach(monitorHolder);
    }

    @Override
    public void onRefresh() {
        online = networkMonitor.isActive();
    }

    @Override
    public void onAttach(StoreHolder storeHolder) {
        attached.add(storeHolder);
    }

    /** True while the active network is connected. */
    @Override
    public boolean isActive() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onDetach(StoreHolder storeHolder) {
        attached.remove(storeHolder);
    }

    /** The stored video of this id, or null. */
    /** The id of the video that the detail player opened last, the first of its list. */
    public String currentId;

    public void setCurrentId(String id) {
        currentId = id;
    }

    public MediaItem2 findItem(String id) {
        synchronized (cache) {
            return cache.get(id);
        }
    }

    public MediaItem2 find(String id) {
        return findItem(id);
    }

    public MediaItem2 findById(String id) {
        return findItem(id);
    }

    public MediaItem2 lookup(String id) {
        return findItem(id);
    }

    /** The stored videos, in no set order. */
    public ArrayList<MediaItem2> getAllItems() {
        synchronized (cache) {
            return new ArrayList<>(cache.values());
        }
    }

    public ArrayList<MediaItem2> getItems() {
        return getAllItems();
    }

    /** The stored videos of these ids, in their order; an id with none stored is left out. */
    public ArrayList<MediaItem2> getItems(List ids) {
        ArrayList<MediaItem2> items = new ArrayList<>();
        for (Object id : ids) {
            MediaItem2 item = findItem((String) id);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    public void put(MediaItem2 item) {
        insert(item);
    }

    /** Stores the video under its id, replacing one stored before. */
    public void insert(MediaItem2 item) {
        synchronized (cache) {
            cache.put(item.title, item);
        }
    }

    /** The watch history's entry of this page URL, or null. */
    public HistoryEntry findByUrl(String url) {
        synchronized (history) {
            return history.get(url);
        }
    }

    /** Keeps the watch history's entry under its page URL. */
    public void insert(HistoryEntry entry) {
        synchronized (history) {
            history.put(entry.url, entry);
        }
    }

    /**
     * The stored videos were read in again (CallbackTask): the store is read on demand, so nothing
     * else is kept that must be brought in step.
     */
    public void syncItems() {
    }

    /** Replaces the channel ids' order with the one that ActionTask read from the database. */
    public void updateKeys(List<String> ids) {
        synchronized (keys) {
            keys.clear();
            keys.addAll(ids);
        }
    }

    /** Stores each of these videos as insert does (a fetched playlist's videos). */
    public void updateItems(ArrayList<MediaItem2> items) {
        for (MediaItem2 item : items) {
            insert(item);
        }
    }

    /** Stores the video as insert does (the playlist loader's name for it). */
    public void save(MediaItem2 item) {
        insert(item);
    }

    /** Stores each fetched video as insert does (FeedRepository hands on a feed's videos so). */
    public void publish(List items) {
        for (Object item : items) {
            insert((MediaItem2) item);
        }
    }

    /**
     * The stored channels of these ids, in the ids' order, as the favourites list shows them; an id
     * whose channel is not stored has no row.
     */
    public ArrayList<Object> toVideoList(List<?> ids) {
        ArrayList<Object> channels = new ArrayList<>();
        synchronized (tracks) {
            for (Object id : ids) {
                Object channel = tracks.get(id);
                if (channel != null) {
                    channels.add(channel);
                }
            }
        }
        return channels;
    }

    /**
     * The session's start and refreshes that DispatchRunnable kind 1, ActionTask kind 10 and
     * CommentsController's mode listeners call. Nothing creates those kinds or listeners, and no
     * file shows their work, so they change nothing.
     */
    public void start() {
    }

    public void refreshState() {
    }

    public void syncState() {
    }

    public void invalidate() {
    }

    /** The videos were written to the store (DispatchTask kind 25): the store is read on demand. */
    public void refresh() {
        syncItems();
    }

    public static void refresh(MediaSession session) {
    }

    /** Keeps these channels (app.ui3.TrackInfo) in the channel store by their ids, as ActionTask fills it. */
    public void saveAll(ArrayList entries) {
        synchronized (tracks) {
            for (Object entry : entries) {
                tracks.put(((app.ui3.TrackInfo) entry).id, entry);
            }
        }
    }
}
