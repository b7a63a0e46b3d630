/*
 * Holds seven untyped slots (state, base, target, holder, listener, worker, container), and each
 * constructor fills them with different objects, so every instance method works only on an
 * instance from the constructor whose slot types it casts to. The playlist-row constructor
 * supports binding a playlist, theming the row, its popup menu and loading its tracks. Another
 * constructor reads a streamed config-update channel, retries fetches and notifies error
 * listeners. Others lay out a report directory tree, build per-key cached stores, flush key-set
 * changes on an executor, or build base64 search parameters. Calling a method on an instance from
 * another constructor fails with ClassCastException.
 */
package diskcache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.lzy.okgo.db.DateFilter;
import com.lzy.okgo.db.ExtraFeatures;
import com.lzy.okgo.db.Extras;
import com.lzy.okgo.db.Features;
import com.lzy.okgo.db.Filters;
import com.lzy.okgo.db.LengthFilter;
import com.lzy.okgo.db.SearchRequest;
import com.lzy.okgo.db.SortOrder;
import com.lzy.okgo.db.TypeFilter;
import com.rennolix.mp4mp3.videodownloader.R;

import org.apache.commons.codec.digest.DigestUtils;

import androidx.core.content.ContextCompat;

import config.ErrorCode;
import config.UpdateException;
import config.UpdateMessageException;

import identity.IdentityProvider;

import com.bumptech.glide.Glide;

import android.view.MenuInflater;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Stack;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import keys.KeySet;


import meta.Counter;
import meta.Entries;
import meta.FlushTask;
import meta.MetaStore;

import model.InstallIdentity;

import org.json.JSONException;
import org.json.JSONObject;

import realtime.ConfigUpdater;
import realtime.FetchHandler;
import realtime.RetryTask;
import realtime.UpdateListener;

import search.SearchParams;

import settings.Settings;

import strings.Decoder;

import androidx.appcompat.widget.PopupMenu;
import ai.MediaSession;

import kotlin.jvm.internal.Intrinsics;

import ui.Codec;
import app.ui.Defaults;
import app.ui3.MediaStreamHelper;
import ui.FileStore;
import app.ui3.Helpers;
import app.ui3.AppUtils2;
import ui.LoadListener;
import ui.LoadTask;
import app.ui3.FlagConfig;
import app.ui3.AppState;
import ui.Playlist;
import ui.PlaylistCallback;
import ui.PlaylistLoader;
import ui.PlaylistPlayer;
import ui.PlaylistRepository;
import app.ui3.MediaRowView;
import ui.PlaylistScreen;
import app.ui3.MultiTaskHandler;
import app.ui3.PlaybackBridge;
import app.ui3.PlaybackCallbacks2;
import app.ui3.MediaInfo;
import ui.RowContract;
import ui.Store;
import ui.StoreListener;
import app.ui3.AppHelper;
import ui.SyncedStore;
import app.ui3.ActionRunnable3;
import app.ui3.PreferenceStore;
import app.ui3.ShareHelper;
import app.ui3.ThemeColors;

public final class RowPresenter implements RowContract, PlaybackCallbacks2 {
    /**
     * Set by most constructors, and bind replaces it: a header view, a listener set, an install
     * token, a cache map, an id, a feature list, or the bound Playlist.
     */
    public Object state;
    public final Object base;
    public final Object target;
    public final Object holder;
    public final Object listener;
    public Object worker;
    public final Object container;
    /** A playlist row's feed listener (SearchQueryListener: its item, feed and comments controller) and its download's state (ProgressListener3); no constructor fills them. */
    public Object current, feed, comments, content;

    /**
     * Stores the given views in slot order; none of the row methods below receive these view
     * types.
     */
    public RowPresenter(FrameLayout root, View headerView, RecyclerView recyclerView, View loadingView, TextView tvError, TextView tvEmptyMessage, TextView fab) {
        this.container = root;
        this.state = headerView;
        this.base = recyclerView;
        this.target = loadingView;
        this.holder = tvError;
        this.listener = tvEmptyMessage;
        this.worker = fab;
    }

    /**
     * Static so it can run as a theme callback; reads the current theme from the PreferenceStore
     * in container. Color fields hold resource ids that ContextCompat resolves against the row's
     * context. The thumbnail is reloaded only after bind has stored a Playlist, because state is
     * null before that.
     */
    public static void applyColors(RowPresenter th) {
        ThemeColors freeBottomBar = ((PreferenceStore) th.container).theme();
        PlaybackBridge adapter = (PlaybackBridge) th.holder;
        int textColor = freeBottomBar.textColor;
        MediaRowView vh = (MediaRowView) adapter.target;
        vh.titleView.setTextColor(ContextCompat.getColor(vh.getContext(), textColor));
        int subTextColor = freeBottomBar.subTextColor;
        vh.subtitleView.setTextColor(ContextCompat.getColor(vh.getContext(), subTextColor));
        Playlist item = (Playlist) th.state;
        if (item != null) {
            String thumb = item.thumbnailUrl;
            int bgColor = freeBottomBar.placeholder;
            Glide.with(vh.getContext()).load(thumb).centerCrop().placeholder(bgColor).into((ImageView) vh.secondaryPresenter);
        }
    }

    /**
     * Synchronized on the class, so concurrent callers never race on the same path. An existing
     * directory is left alone; a regular file with that name is deleted and replaced by a
     * directory. A failed mkdirs is only logged, so callers still get a path that may not exist.
     */
    public static synchronized void prepareDirectory(File fileDir) {
        if (fileDir.exists()) {
            if (fileDir.isDirectory()) {
                return;
            }
            fileDir.toString();
            Log.isLoggable("FirebaseCrashlytics", 3);
            fileDir.delete();
        }
        if (!fileDir.mkdirs()) {
            Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: " + fileDir, null);
        }
    }

    /**
     * Depth-first: children are removed before their parent, since File.delete cannot remove a
     * non-empty directory. listFiles returns null for a plain file or an unreadable directory, so
     * only the file itself is deleted. The result reports only the top-level delete.
     */
    public static boolean deleteRecursively(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                deleteRecursively(file2);
            }
        }
        return file.delete();
    }

    /**
     * A null array gives the shared immutable empty list; otherwise the list is fixed-size and
     * backed by the array, so set() writes through to it.
     */
    public static List listOf(Object[] array) {
        return array == null ? Collections.EMPTY_LIST : Arrays.asList(array);
    }

    /**
     * Retry and refresh both reload the bound playlist's tracks.
     */
    @Override
    public void onRetry() {
        loadTracks();
    }

    // The playlist row (MediaRowView, ClickHandler2) calls its presenter as PlaybackCallbacks2:
    // attach and detach, the overflow menu at its icon, and a row click that loads the tracks.
    @Override
    public void onPlayStarted() {
        onAttach();
    }

    @Override
    public void onPlayStopped() {
        onDetach();
    }

    @Override
    public void onViewAttached(View anchor) {
        onMenuClick(anchor);
    }

    @Override
    public void onPlayPaused() {
        onRetry();
    }

    /** The row's views show the item (MultiTypeAdapter sets them); the playlist comes through bind. */
    @Override
    public void onItemSelected(MediaInfo video) {
    }

    /**
     * With no retries left, every registered listener gets onError and nothing more is scheduled.
     * Otherwise the RetryTask runs after a random delay of 0 to 3 whole seconds (nextInt(4)),
     * taken from the Random that the config constructor puts in container.
     */
    public void scheduleFetch(int retries, long targetVersion) {
        if (retries == 0) {
            new UpdateException("Unable to fetch the latest version of the template.", ErrorCode.CONFIG_UPDATE_NOT_FETCHED);
            notifyListeners();
            return;
        }
        int random = ((Random) this.container).nextInt(4);
        ((ScheduledExecutorService) this.worker).schedule(new RetryTask(this, retries, targetVersion), random, TimeUnit.SECONDS);
    }

    // Encodes the selected filters and extras as base64 search parameters.
    public SearchParams build() throws UnsupportedEncodingException {
        // state and base must be ArrayLists of Features and ExtraFeatures, as the no-argument
        // constructor creates them.
        Features[] lfeatures = (Features[]) ((ArrayList) this.state).toArray(new Features[0]);
        ExtraFeatures[] extraFeatures = (ExtraFeatures[]) ((ArrayList) this.base).toArray(new ExtraFeatures[0]);
        SearchParams ch = (SearchParams) this.target;
        SortOrder sortOrder = (SortOrder) this.holder;
        DateFilter dateFilter = (DateFilter) this.listener;
        TypeFilter typeFilter = (TypeFilter) this.worker;
        LengthFilter lengthFilter = (LengthFilter) this.container;
        // Throws NullPointerException here if target holds no SearchParams, before any work is
        // done.
        ch.getClass();
        Filters.Builder filtersBuilder = new Filters.Builder();
        // Each selected enum's getValue is widened to long for the builder; unselected filters
        // stay absent from the message.
        if (dateFilter != null) {
            filtersBuilder.date((long) dateFilter.getValue());
        }
        if (typeFilter != null) {
            filtersBuilder.type((long) typeFilter.getValue());
        }
        if (lengthFilter != null) {
            filtersBuilder.length((long) lengthFilter.getValue());
        }
        if (lfeatures != null) {
            for (Features feature : lfeatures) {
                // Each selected feature sets its flag to true; a duplicate entry only sets it
                // again, and flags that are not selected are never written as false.
                switch (feature) {
                    case live:
                        filtersBuilder.live(Boolean.TRUE);
                        break;
                    case is_4k:
                        filtersBuilder.is_4k(Boolean.TRUE);
                        break;
                    case is_hd:
                        filtersBuilder.is_hd(Boolean.TRUE);
                        break;
                    case subtitles:
                        filtersBuilder.subtitles(Boolean.TRUE);
                        break;
                    case ccommons:
                        filtersBuilder.ccommons(Boolean.TRUE);
                        break;
                    case is_360:
                        filtersBuilder.is_360(Boolean.TRUE);
                        break;
                    case is_vr180:
                        filtersBuilder.is_vr180(Boolean.TRUE);
                        break;
                    case is_3d:
                        filtersBuilder.is_3d(Boolean.TRUE);
                        break;
                    case is_hdr:
                        filtersBuilder.is_hdr(Boolean.TRUE);
                        break;
                    case location:
                        filtersBuilder.location(Boolean.TRUE);
                        break;
                    case purchased:
                        filtersBuilder.purchased(Boolean.TRUE);
                        break;
                }
            }
        }
        SearchRequest.Builder searchBuilder = new SearchRequest.Builder();
        if (sortOrder != null) {
            searchBuilder.sorted((long) sortOrder.getValue());
        }
        // toArray never returns null, so this condition always holds and a Filters message is
        // attached even when nothing is selected.
        if (dateFilter != null || typeFilter != null || lengthFilter != null || lfeatures != null || extraFeatures != null) {
            searchBuilder.filter(filtersBuilder.build());
        }
        // The Extras message is added only when at least one extra is selected; only verbatim
        // changes it, and any other value adds nothing.
        if (extraFeatures != null && extraFeatures.length > 0) {
            Extras.Builder extrasBuilder = new Extras.Builder();
            for (ExtraFeatures extra : extraFeatures) {
                switch (extra) {
                    case verbatim:
                        extrasBuilder.verbatim(Boolean.TRUE);
                        break;
                }
            }
            searchBuilder.extras(extrasBuilder.build());
        }
        // The request is serialized, then base64-encoded with flag 0 (Android's DEFAULT, which
        // wraps lines and pads), then URL-encoded with the charset that Decoder returns. The
        // result overwrites value on the same SearchParams, so each call replaces the previous
        // encoding.
        ch.value = URLEncoder.encode(Base64.encodeToString(searchBuilder.build().encode(), 0), Decoder.decode(-3033695792860276L, Decoder.table));
        return ch;
    }

    /**
     * Resolves the name against the base directory. A missing path is ignored, and a directory is
     * removed with all its contents.
     */
    public void deleteFile(String str) {
        File file = new File((File) this.base, str);
        if (file.exists() && deleteRecursively(file)) {
            file.getPath();
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
    }

    /**
     * Creates the subdirectory under holder when needed, ignoring the mkdirs result, and returns
     * the inner file path without creating the file.
     */
    public File getFile(String str, String str2) {
        File root = (File) this.holder;
        File directory = new File(root, str);
        directory.mkdirs();
        return new File(directory, str2);
    }

    // Reads streamed JSON messages and schedules a fetch when a newer template version is announced.
    public void handleStream(InputStream in) throws IOException {
        // Lines are joined without separators, so a JSON object may span several lines.
        BufferedReader br = new BufferedReader(new InputStreamReader(in, "utf-8"));
        String json = "";
        while (true) {
            String line = br.readLine();
            if (line == null) {
                break;
            }
            json = Intrinsics.stringPlus(json, line);
            // A parse is tried only when a line holds '}'. For example, the lines
            // noise{"latestTemplateVersionNumber": and 5} join and trim to the outermost braces,
            // {"latestTemplateVersionNumber":5}.
            if (line.contains("}")) {
                int firstIndex = json.indexOf('{');
                int lastIndex = json.lastIndexOf('}');
                if (firstIndex >= 0 && lastIndex >= 0 && firstIndex < lastIndex) {
                    json = json.substring(firstIndex, lastIndex + 1);
                } else {
                    // Without a '{' before the last '}', the buffer is cleared and that partial
                    // text is lost.
                    json = "";
                }
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // A disabled feature tells only the single listener slot, not the listener
                        // set, and ends reading; the streams are then closed below.
                        if (jsonObject.has("featureDisabled") && jsonObject.getBoolean("featureDisabled")) {
                            UpdateListener updateListener = (UpdateListener) this.listener;
                            new UpdateException("The server is temporarily unavailable. Try again in a few minutes.", ErrorCode.CONFIG_UPDATE_UNAVAILABLE);
                            updateListener.onError();
                            break;
                        }
                        boolean empty;
                        // Checked under the same lock notifyListeners takes. Once no listeners
                        // remain, reading stops.
                        synchronized (this) {
                            empty = ((LinkedHashSet) this.state).isEmpty();
                        }
                        if (empty) {
                            break;
                        }
                        if (jsonObject.has("latestTemplateVersionNumber")) {
                            // The stored version defaults to 0, so the first announcement of any
                            // positive version schedules a fetch with three retries.
                            long currentTemplateVersion = ((FetchHandler) this.target).settings.prefs.getLong("last_template_version", 0L);
                            long latestTemplateVersion = jsonObject.getLong("latestTemplateVersionNumber");
                            if (latestTemplateVersion > currentTemplateVersion) {
                                scheduleFetch(3, latestTemplateVersion);
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed message notifies all listeners and is logged, but reading
                        // continues; the buffer is reset after every parsed or failed object.
                        new UpdateMessageException(e.getCause(), ErrorCode.CONFIG_UPDATE_MESSAGE_INVALID);
                        notifyListeners();
                        Log.e("FirebaseRemoteConfig", "Unable to parse latest config update message.", e);
                    }
                    json = "";
                }
            }
        }
        // Closing the reader also closes the stream; the second close has no effect under the
        // Closeable contract.
        br.close();
        in.close();
    }

    @Override
    public void onRefresh() {
        loadTracks();
    }

    /**
     * Blocks on the connection's stream until it ends. Read errors are swallowed, and the
     * connection is disconnected on every path.
     */
    public void listen() {
        HttpURLConnection httpURLConnection = (HttpURLConnection) this.base;
        try {
            InputStream inputStream = httpURLConnection.getInputStream();
            handleStream(inputStream);
            inputStream.close();
        } catch (IOException ignored) {
        } finally {
            httpURLConnection.disconnect();
        }
    }

    /**
     * Two cache levels: state maps each key to its SyncedStore, and the MediaSession's own cache
     * maps the key to its FileStore. On the first call for "a" both are created; later calls for
     * "a" return the same SyncedStore. The StoreListener carries the key so it can tell which
     * store reports.
     */
    public Store getStore(String str) {
        HashMap cashedBuilders = (HashMap) this.state;
        if (cashedBuilders.containsKey(str)) {
            return (Store) cashedBuilders.get(str);
        }
        ShareHelper chromecastSignPoster = (ShareHelper) this.base;
        MediaStreamHelper chromecastSignRequest = (MediaStreamHelper) this.target;
        MultiTaskHandler vastReasonAware = (MultiTaskHandler) this.holder;
        FlagConfig playerWidthInfo = (FlagConfig) this.listener;
        MediaSession sdWrapper = (MediaSession) this.worker;
        HashMap cashedStorageBuilders = (HashMap) sdWrapper.cache;
        Store storeSignStorageBuilder;
        if (cashedStorageBuilders.containsKey(str)) {
            storeSignStorageBuilder = (Store) cashedStorageBuilders.get(str);
        } else {
            FileStore fileStore = new FileStore((File) sdWrapper.directory, (Codec) sdWrapper.codec, (MediaStreamHelper) sdWrapper.encoder, str, (AppHelper) sdWrapper.options);
            cashedStorageBuilders.put(str, fileStore);
            storeSignStorageBuilder = fileStore;
        }
        SyncedStore syncedStore = new SyncedStore(chromecastSignPoster, chromecastSignRequest, vastReasonAware, playerWidthInfo, storeSignStorageBuilder);
        syncedStore.setListener(new StoreListener(this, str));
        cashedBuilders.put(str, syncedStore);
        return syncedStore;
    }

    /**
     * Requires a bound playlist; before bind, this throws.
     */
    public void loadTracks() {
        PlaylistRepository repository = (PlaylistRepository) this.worker;
        Playlist playlist = (Playlist) this.state;
        if (playlist == null) {
            Helpers.throwNull();
            throw null;
        }
        String id = playlist.id;
        PlaylistLoader loader = (PlaylistLoader) repository;
        List cached = loader.getCached(id);
        // Cached tracks are shown at once and nothing is loaded.
        if (cached != null && cached.size() > 0) {
            int mode = Defaults.mode;
            ArrayList tracks = AppUtils2.toArrayList(cached);
            ((PlaylistScreen) (PlaylistCallback) this.listener).showTracks(tracks);
            return;
        }
        try {
            String current = Settings.current;
            // With a non-empty id, the player opens the playlist while navigation code 4 sits on
            // the shared stack. Any exception, or an empty id, falls through to the loader.
            if (!TextUtils.isEmpty(id)) {
                Stack stack = AppState.navigationStack;
                stack.push(4);
                PlaylistPlayer player = (PlaylistPlayer) HomeActivity.instance.player;
                Decoder.decode(-2006751932517492L, Decoder.table);
                player.open(id, false);
                stack.pop();
                return;
            }
        } catch (Exception e) {
            // falls back to loading the playlist below
        }
        LoadListener loadListener = (LoadListener) this.target;
        ArrayList listeners = loader.listeners;
        // The listener is registered only once, so repeated loads do not deliver results twice.
        if (!listeners.contains(loadListener)) {
            listeners.add(loadListener);
        }
        List ids = Collections.singletonList(id);
        loader.getClass();
        // Only the task built with mode 1 is executed.
        new LoadTask(loader, ids, 0);
        new LoadTask(loader, ids, 1).execute();
    }

    @Override
    public void onAttach() {
        PreferenceStore provider = (PreferenceStore) this.container;
        ActionRunnable3 callback = (ActionRunnable3) this.base;
        provider.addListener(callback);
        applyColors(this);
    }

    /**
     * Calls onError on each listener in insertion order, holding the monitor that handleStream
     * also takes.
     */
    public synchronized void notifyListeners() {
        Iterator it = ((LinkedHashSet) this.state).iterator();
        while (it.hasNext()) {
            ((UpdateListener) it.next()).onError();
        }
    }

    @Override
    public void bind(Playlist song) {
        // Stored first so that later applyColors and loadTracks calls use this playlist.
        this.state = song;
        String songName = song.title;
        String thumbnail = song.thumbnailUrl;
        int songDuration = song.trackCount;
        PlaybackBridge adapter = (PlaybackBridge) this.holder;
        MediaRowView vh = (MediaRowView) adapter.target;
        vh.titleView.setText(songName);
        String[] table = Decoder.table;
        String str2 = Decoder.decode(-2006756227484788L, table);
        vh.subtitleView.setText(str2);
        int bgColor = ((PreferenceStore) this.container).theme().placeholder;
        Glide.with(vh.getContext()).load(thumbnail).centerCrop().placeholder(bgColor).into((ImageView) vh.secondaryPresenter);
        // A trackCount above 1 takes one suffix, and 0 or 1 the other; for example, 5 becomes "5"
        // followed by the first.
        String str3 = songDuration > 1 ? songDuration + Decoder.decode(-2006794882190452L, table) : songDuration + Decoder.decode(-2006829241928820L, table);
        TextView textView = (TextView) vh.detailView;
        textView.setText(str3);
    }

    public void setInternalValue(String source) {
        // listener must be a KeySet, as the id constructor creates it.
        KeySet keySet = (KeySet) this.listener;
        synchronized (keySet) {
            // An update that changes nothing returns without a flush; a change marks the reference
            // dirty while the KeySet lock is held.
            if (!((Entries) ((AtomicMarkableReference) keySet.entries).getReference()).update(source)) {
                return;
            }
            AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) keySet.entries;
            atomicMarkableReference.set((Entries) atomicMarkableReference.getReference(), true);
        }
        FlushTask flushTask = new FlushTask(keySet, 0);
        AtomicReference atomicReference = (AtomicReference) keySet.pendingTask;
        // Only the thread whose compareAndSet installs the FlushTask submits it to the owner's
        // executor. If a task is already pending, it will write the change and this call stops; if
        // the slot was emptied in between, the install is tried again.
        do {
            if (atomicReference.compareAndSet(null, flushTask)) {
                ((ExecutorService) ((RowPresenter) keySet.owner).target).submit(flushTask);
                return;
            }
        } while (atomicReference.get() == null);
    }

    @Override
    public void onDetach() {
        PreferenceStore provider = (PreferenceStore) this.container;
        ActionRunnable3 callback = (ActionRunnable3) this.base;
        provider.removeListener(callback);
        PlaylistRepository repository = (PlaylistRepository) this.worker;
        LoadListener loadListener = (LoadListener) this.target;
        ((PlaylistLoader) repository).listeners.remove(loadListener);
    }

    @Override
    public void onMenuClick(View v) {
        PlaybackBridge adapter = (PlaybackBridge) this.holder;
        Context context;
        // 8388613 is Gravity.END, so the menu aligns to the anchor's end edge.
        PopupMenu directXPopupMenu = new PopupMenu(context = ((MediaRowView) adapter.target).getContext(), v, 8388613);
        new MenuInflater(context).inflate(R.menu.menu_youtube_playlist_row, directXPopupMenu.getMenu());
        // Menu item clicks go to a MultiTaskHandler built around the adapter with code 14.
        directXPopupMenu.setOnMenuItemClickListener(new MultiTaskHandler(adapter, adapter, 14, false));
        directXPopupMenu.show();
    }

    /** Shows the row's menu, anchored at the row. */
    public void showOptions() {
        onMenuClick((MediaRowView) ((PlaybackBridge) this.holder).target);
    }

    /**
     * Config-update role: the listener set in state and the executor in worker serve
     * scheduleFetch, and the new Random in container jitters the retry delays.
     */
    public RowPresenter(HttpURLConnection urlConnection, FetchHandler activityFetch, ConfigUpdater configUpdate, LinkedHashSet listeners, UpdateListener listenerMessage, ScheduledExecutorService executor) {
        this.base = urlConnection;
        this.target = activityFetch;
        this.holder = configUpdate;
        this.state = listeners;
        this.listener = listenerMessage;
        this.worker = executor;
        this.container = new Random();
    }

    public RowPresenter(Context context) {
        // Report-directory role. A non-empty token gives a versioned folder plus either the SHA-1
        // hex of the token (over 40 characters) or the token with every character outside letters,
        // digits and dots replaced by '_'; for example, "ab:c" becomes "ab_c". An empty token uses
        // a fixed folder name.
        String token = ((InstallIdentity) IdentityProvider.instance.get(context)).id;
        this.state = token;
        this.base = context.getFilesDir();
        String dataSubfolderName = !token.isEmpty() ? new StringBuilder(".crashlytics.v3").append(File.separator).append(token.length() > 40 ? DigestUtils.sha1Hex(token) : token.replaceAll("[^a-zA-Z0-9.]", "_")).toString() : ".com.google.firebase.crashlytics.files.v1";
        File file = new File((File) this.base, dataSubfolderName);
        prepareDirectory(file);
        // target must be set before the four subfolders are resolved against it; each is created
        // or repaired by prepareDirectory.
        this.target = file;
        File file2 = new File((File) this.target, "open-sessions");
        prepareDirectory(file2);
        this.holder = file2;
        File file3 = new File((File) this.target, "reports");
        prepareDirectory(file3);
        this.listener = file3;
        File file4 = new File((File) this.target, "priority-reports");
        prepareDirectory(file4);
        this.worker = file4;
        File file5 = new File((File) this.target, "native-reports");
        prepareDirectory(file5);
        this.container = file5;
    }

    public RowPresenter(PlaybackBridge binding, PlaylistCallback callback, PlaylistRepository recentMonitor, PreferenceStore recentPoller) {
        // The theme callback and load listener are created bound to this presenter, ready for
        // onAttach and loadTracks.
        this.base = new ActionRunnable3(this, 26);
        this.target = new LoadListener(this);
        this.holder = binding;
        this.listener = callback;
        this.worker = recentMonitor;
        this.container = recentPoller;
    }

    /**
     * Key-set role: two KeySets (with false and true flags), a counter starting at 1, an unmarked
     * empty reference, and the executor that setInternalValue's flush tasks run on.
     */
    public RowPresenter(String id, RowPresenter fLifeCycle, ExecutorService executor) {
        this.holder = new KeySet(this, false);
        this.listener = new KeySet(this, true);
        this.worker = new Counter(1);
        this.container = new AtomicMarkableReference<>(null, false);
        this.state = id;
        this.base = new MetaStore(fLifeCycle);
        this.target = executor;
    }

    /**
     * Store-cache role: the slots supply getStore with its SyncedStore cache, collaborators, and
     * the MediaSession that builds FileStores.
     */
    public RowPresenter(HashMap cache, ShareHelper transport, MediaStreamHelper encoder, MultiTaskHandler relay, FlagConfig metrics, MediaSession factory, AppHelper options) {
        this.state = cache;
        this.base = transport;
        this.target = encoder;
        this.holder = relay;
        this.listener = metrics;
        this.worker = factory;
        this.container = options;
    }

    /**
     * Search role: features and extras start as empty lists. holder, listener and container are
     * final and null here, so build never applies a sort, date or length filter for these
     * instances; only the lists and the non-final worker, the type filter, can change.
     */
    public RowPresenter() {
        this.state = new ArrayList<>();
        this.base = new ArrayList<>();
        SearchParams searchParams = new SearchParams();
        searchParams.value = Decoder.decode(-3033691497892980L, Decoder.table);
        this.target = searchParams;
        this.holder = null;
        this.listener = null;
        this.worker = null;
        this.container = null;
    }
}
