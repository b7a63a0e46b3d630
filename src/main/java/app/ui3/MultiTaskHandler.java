/*
 * Multipurpose handler whose behaviour depends on the mode given at construction and on what the
 * untyped target and owner fields hold. Each method casts those two fields to the types it needs,
 * so calling a method on an instance built for another use throws ClassCastException. Its uses
 * include a JSON cache (memory map plus Wrapper store), toasts posted to the player controller's
 * thread, progress updates for the mini player or video activity, history recording for a played
 * stream, lazy creation of the home list's presenter, a popup menu handler, and a task
 * continuation.
 */
package app.ui3;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import app.worker.DispatchTask;
import cache.CachedValue;
import functions.Consumer;
import com.rennolix.mp4mp3.app.AnalyticsReceiver;
import com.rennolix.mp4mp3.app.CustomSeekBar;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerActivityPlayerView;
import com.rennolix.mp4mp3.app.VideoPlayerActivity;
import com.rennolix.mp4mp3.app.ContextHolder;
import com.common.helper.ext.AllViewsFragment;
import com.common.helper.ext.SingleFragmentAdt;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.rennolix.mp4mp3.videodownloader.R;
import deps.DependencyHolder;
import ai.ObserverRegistry;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory;
import androidx.lifecycle.Lifecycle;
import loaders.CacheRefreshTask;
import diskcache.RowPresenter;
import session.SessionController;
import androidx.appcompat.widget.PopupMenu;
import app.media2.MediaViewModel;
import player.PageSnapshot;
import gh.b_2;
import results.ResultHolder;
import zg.p_2;
import app.wrap.Wrapper;
import stream.StreamItem;
import media.StreamType;
import com.bumptech.glide.util.Util;
import app.core.CallableTask;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.Executor;

import strings.StringDecoder;

public final class MultiTaskHandler
        implements ProgressCallback,
        Consumer,
        KeyPredicate, PopupMenu.OnMenuItemClickListener, SuccessContinuation {
    public static MultiTaskHandler instance;
    /**
     * Read by onRange, onRate and onStart, where 3 means the mini player and any other value means
     * the video player activity. The single-use constructors record 8, 9, 11 and 15.
     */
    public final int mode;
    /**
     * Untyped slot that each method casts to what its use expects: a Wrapper store, a Context, a
     * list, an activity, a view, an Executor and so on.
     */
    public Object target;
    /**
     * Second untyped slot, cast per method to the cache map, the player controller, a
     * KeyPredicate, a CallableTask, or the lazily built presenter.
     */
    public Object owner;

    private void cleanup() {
    }

    private void teardown() {
    }

    /**
     * First looks id up in the in-memory map held in owner and returns the deserialized data when
     * the entry exists and has not expired. Otherwise it reads the JSON entry from the Wrapper
     * store in target. A fresh stored entry is cached in the map and returned. An expired one goes
     * to a CacheRefreshTask, and the method returns null, just as it does when nothing is stored
     * or any step throws.
     */
    public Object loadCachedObject(String id, Type type) {
        HashMap<String, CachedValue> cache = (HashMap<String, CachedValue>) owner;

        CachedValue wrapper;
        wrapper = cache.get(id);
        if (wrapper != null && !wrapper.isExpired()) return new Gson().fromJson(wrapper.data, type);

        if (wrapper != null && wrapper.isExpired()) {
        }

        String jsonRaw = null;
        try {
            Wrapper storage = (Wrapper) this.target;
            jsonRaw = storage.readEntry(id);

            if (jsonRaw != null) {
                wrapper = new Gson().fromJson(jsonRaw, CachedValue.class);
                if (!wrapper.isExpired()) {
                    cache.put(id, wrapper);
                    return new Gson()
                            .fromJson(wrapper.data, type);
                } else {
                    wrapper.isExpired();
                    Object deserializedObject = new Gson().fromJson(wrapper.data, type);

                    ResultHolder entity = new ResultHolder();
                    // The refresh task gets this handler, the id, the stale object and an empty
                    // ResultHolder. The caller still receives null, so stale data is never
                    // returned directly.
                    new CacheRefreshTask(this, id, deserializedObject, entity)
                            .execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Serializes the snapshot, wraps that JSON in a CachedValue created with -1, puts the wrapper
     * in the owner map, and writes the wrapper's JSON to the target store under page. Returns
     * false if any step throws. Because the map is updated before the store write, a failed write
     * can leave the entry in memory only.
     */
    public boolean saveObject(String page, PageSnapshot object) {
        boolean success;
        try {
            String cacheData = new Gson().toJson(object);
            CachedValue wrapper = new CachedValue(cacheData, -1);
            String jsonData = new Gson().toJson(wrapper);

            HashMap<String, CachedValue> cache = (HashMap<String, CachedValue>) this.owner;
            cache.put(page, wrapper);

            Wrapper storage = (Wrapper) this.target;
            storage.writeEntry(page, jsonData);

            success = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * The toast is shown only on the controller's thread. From any other thread, the message is
     * wrapped in a DispatchTask with code 23 and posted there. On the thread itself, target serves
     * as the Context for a short toast.
     */
    public void showMessage(String message) {
        MediaStreamHelper controller = (MediaStreamHelper) this.owner;
        if (!controller.isCurrentThread()) {
            AppUtils2.postToHandler(controller, new DispatchTask(this, message, 23, false));
        } else
            Toast.makeText((Context) this.target, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Follows the same thread rule as showMessage, posting an ActionTask with code 14 when off the
     * thread and otherwise showing the generic error string.
     */
    public void showError() {
        MediaStreamHelper controller = (MediaStreamHelper) this.owner;
        if (!controller.isCurrentThread()) {
            AppUtils2.postToHandler(controller, new ActionTask(this, 14));
        } else
            Toast.makeText((Context) this.target, R.string.oops_something_went_wrong,
                    Toast.LENGTH_SHORT).show();
    }

    /**
     * Mode 3 ignores range updates. In other modes, when the user is seeking and the duration is
     * non-zero, reaching or passing the end loads the related-items list held in owner into the
     * player view and plays from index 0. For example, position 60000 with duration 60000 triggers
     * this, but 59999 does not.
     */
    @Override
    public void onRange(long currentPosition, long duration, boolean isUserSeekInProgress) {
        switch (mode) {
            case 3:
                break;
            default:
                VideoPlayerActivity activity = (VideoPlayerActivity) this.target;
                if (isUserSeekInProgress && duration != 0L) {
                    if (currentPosition >= duration) {
                        ArrayList relatedItems = (ArrayList) this.owner;
                        ((PlayerActivityPlayerView) activity.playerView).loadVideo(relatedItems);
                        ((PlayerController) AppServices.sharedService().player).playAt(0);
                    }
                }
                break;
        }
    }

    /**
     * Creates an empty file named by the relative path in target, inside the directory held by the
     * RowPresenter's target. createNewFile leaves an existing file alone, and an IOException is
     * logged with the path rather than thrown.
     */
    public void createMarkerFile() {
        String relativePath = (String) this.target;

        try {
            RowPresenter crashlyticsController = (RowPresenter) this.owner;
            File file = new File((File) crashlyticsController.target, relativePath);
            boolean newFileCreated = file.createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + relativePath, e);
        }
    }

    /**
     * Before deferring, this closes the parent presenter of the fragment's adapter fragment, but
     * only when its view is ready and such a presenter exists. The result is always the one
     * returned by the KeyPredicate in owner.
     */
    @Override
    public boolean accept4(int keyCode) {
        AllViewsFragment fragment = (AllViewsFragment) this.target;

        SingleFragmentAdt adt = fragment.adtFragment;
        if (adt.viewReady) {
            MediaViewModel lastPresenter = adt.findParentPresenter();
            if (lastPresenter != null) lastPresenter.dismissOrClose();
        }
        return ((KeyPredicate) this.owner).accept4(keyCode);
    }

    /**
     * Records a played stream in history and then announces it. The url in target is trimmed, its
     * history entry is looked up and created from the stream's fields if missing, the stream
     * becomes HomeActivity.currentStream, and a DispatchTask with code 13 carrying the trimmed url
     * is posted. Any exception is printed and swallowed, so a failed lookup silently skips the
     * later steps.
     */
    @Override
    public void accept(Object item) {
        try {
            ai.MediaSession historyDao;
            String videoUrl;
            StreamItem data = (StreamItem) item;

            videoUrl =
                    (String)
                            this.target;
            String[] b = StringDecoder.table;

            // The url keeps only the part after the first decoded separator. If the separator is
            // absent, indexOf gives -1 and the +1 makes the substring start at 0, so the whole url
            // is kept.
            videoUrl =
                    videoUrl.substring(
                            videoUrl.indexOf(StringDecoder.decode(-1721969830988916L, b)) + 1
                    );

            // get a history entry in the history db
            historyDao = (ai.MediaSession) AppState.holder.session;
            HistoryEntry historyItem = historyDao.findByUrl(videoUrl);
            // create it with basic data if it does not exist yet
            if (historyItem == null) {
                // The uploader name falls back to a decoded default when the stream has no
                // uploader. The live flag and the stored type ordinal both come from
                // getStreamType.
                historyItem =
                        new HistoryEntry(
                                videoUrl,
                                data.name,
                                data.getUrl(),
                                Helpers.formatDuration(
                                        data.getDuration()
                                ),
                                data.getThumbnailUrl(),
                                data.getUploaderUrl(),
                                data.getUploader() ==
                                        null
                                        ? StringDecoder.decode(-1721978420923508L, b)
                                        : data.getUploader().getName(),
                                data.getStreamType() ==
                                        StreamType.LIVE_STREAM,
                                data
                                        .getViewCount(),
                                data
                                        .getUploadDate(),
                                data.getTextualUploadDate(),
                                data
                                        .getStreamType()
                                        .ordinal());
                historyDao.insert(historyItem);
            }

            HomeActivity.currentStream = data;

            try {
                AppContext.post(new DispatchTask(13, this, videoUrl));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception xx) {
            xx.printStackTrace();
        }
    }

    /**
     * Mode 11: target starts as an empty list, the kind addIfAbsent casts to, and owner holds the
     * settings.
     */
    public MultiTaskHandler(FlagConfig sharedPreferences) {
        mode = 11;
        target = new ArrayList<>();
        this.owner = sharedPreferences;
    }

    public void refresh() {
        StringDecoder.decode(-1844028506573940L, StringDecoder.table);
    }

    /**
     * Mode 8: target is a HandlerCallback that refers back to this handler, and owner is the
     * context.
     */
    public MultiTaskHandler(Context context) {
        mode = 8;
        this.target = new HandlerCallback(this);
        this.owner = context;
    }

    /**
     * Mode 15: target starts as an empty map, and owner holds the Glide request manager factory.
     */
    public MultiTaskHandler(RequestManagerFactory factory) {
        mode = 15;
        this.target = new HashMap<>();
        this.owner = factory;
    }

    /**
     * Mode 3 drives the mini player. The position/duration fraction sets the progress bar in
     * percent and the seek bar, the buffer fraction sets the secondary progress, and the time
     * label reads position, separator, then total, with only the position painted white. Other
     * modes update the activity's seek bar and position text only.
     */
    @Override
    public void onRate(long currentPosition, long duration, float bandwidthMeter) {
        switch (mode) {
            case 3:
                MiniPlayerFragment fragment = (MiniPlayerFragment) this.target;
                PlaybackState adapter = AppGlobals.playback;

                // This is float division, so a duration of 0 yields NaN or Infinity instead of
                // throwing. For example, 30000 of 120000 gives 0.25, and the bar is set to 25.
                float progress = (float) currentPosition / duration;
                fragment.progressBar.setProgress((int) (progress * 100));
                fragment.progressBar.setSecondaryProgress((int) (bandwidthMeter * 100));
                CustomSeekBar seekBar = fragment.seekBar;
                seekBar.progress = progress;
                seekBar.invalidate();
                fragment.seekBar.setBufferProgress(bandwidthMeter);
                // formatDuration receives whole seconds here; for example, 90500 ms becomes 90.
                String position = Helpers.formatDuration(currentPosition / 1000);

                final SpannableString content =
                        new SpannableString(new StringBuilder(position)
                                .append(StringDecoder.decode(-1709626094980212L, StringDecoder.table))
                                .append(Helpers.formatDuration(duration / 1000)).toString());
                // The span runs from 0 to the position's length, so the separator and total keep
                // the view's own color.
                content.setSpan(
                        new ForegroundColorSpan(Color.WHITE), 0, position.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                fragment.timeText.setText(content);
                break;
            default:
                VideoPlayerActivity activity = (VideoPlayerActivity) this.target;
                CustomSeekBar bar = (CustomSeekBar) activity.seekBar;
                bar.progress = (float) currentPosition / duration;
                bar.invalidate();
                ((CustomSeekBar) activity.seekBar).setBufferProgress(bandwidthMeter);
                ((TextView) activity.progressText).setText(Helpers.formatDuration(currentPosition / 1000));
                break;
        }
    }

    /**
     * Owner stays null, which getPresenter treats as "presenter not yet created".
     */
    public MultiTaskHandler(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both the play item and the add-to-playlist item play the row's playlist (its
        // presenter's loadTracks). Returning false lets other handlers see the click too.
        MediaRowView fragment = (MediaRowView) ((PlaybackBridge) this.owner).target;

        // A null item is passed to Helpers.throwNull before getItemId is reached.
        if (item == null) Helpers.throwNull();
        if (item.getItemId() == R.id.menu_youtube_playlist_row_play) {
            ((RowPresenter) fragment.primaryPresenter).loadTracks();
        } else if (item.getItemId() == R.id.menu_youtube_playlist_row_playlist_add) {
            ((RowPresenter) fragment.primaryPresenter).loadTracks();
        } else {
            ((RowPresenter) ((MediaRowView) ((PlaybackBridge)
                    this.target)
                    .target).primaryPresenter)
                    .showOptions();
        }
        return false;
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 3:
                break;
            default:
                break;
        }
    }

    /** The presenter under the name the home list's callers use (holder.get()). */
    public PlayerControls get() {
        return getPresenter();
    }

    /**
     * Builds the presenter on first use and caches it in owner. In the layout editor it is a
     * NoOpCallbacks stub. Otherwise it is a ContentLoader built from a HomeSectionsLoader over the
     * view plus services from AppServices, AppContainer and ServiceLocator, with initialize called
     * before its getters. Later calls return the cached object, so owner must be either null or
     * already a PlayerControls.
     */
    public PlayerControls getPresenter() {
        if (this.owner == null) {
            HomeVideoListView view = (HomeVideoListView) this.target;
            if (view.isInEditMode()) {
                this.owner = new app.ui.NoOpCallbacks(19);
            } else {
                HomeSectionsLoader viewData = new HomeSectionsLoader(view);
                AppServices.sharedService();
                ObserverRegistry videoDao = (ObserverRegistry) AppServices.sharedService().favorites;
                AppContainer module = AppContainer.getInstance();
                module.getClass();
                ServiceLocator.initialize();
                MultiTaskHandler manager = ServiceLocator.getEngine();
                new Random();
                FlagConfig settings = ServiceLocator.getConfig();
                ContextHolder webService = ServiceLocator.getDownloadManager();
                VideoPlayerPresenter channelRepo = ServiceLocator.getRepository();
                ai.MediaSession historyDao = (ai.MediaSession) AppServices.sharedService().session;
                FeedRepository queueController = (FeedRepository) AppServices.sharedService().queue;
                this.owner =
                        new ContentLoader(
                                viewData,
                                videoDao,
                                manager,
                                settings,
                                webService,
                                channelRepo,
                                historyDao,
                                queueController);
            }
        }
        return (PlayerControls) this.owner;
    }

    /**
     * Continuation step. A null input ends at once with a completed null-result task. Otherwise,
     * the p_2 reached through the CallableTask's source is finished, its dispatcher gets a submit
     * with the Executor in target, and trySetResult(null) is called on its completion. Either way
     * a completed task with a null result is returned.
     */
    @Override
    public Task then(Object taskContext) {
        b_2 threadTask = (b_2) taskContext;
        CallableTask observer = (CallableTask) this.owner;

        if (threadTask == null) return Tasks.forResult(null);

        MediaStreamHelper controller2 = (MediaStreamHelper) observer.source;
        MediaStreamHelper controller3 = (MediaStreamHelper) observer.source;
        p_2.finish((p_2) controller2.source);
        ((p_2) controller3.source).dispatcher.submit(null, (Executor) this.target);
        ((p_2) controller3.source).completion.trySetResult(null);

        return Tasks.forResult(null);
    }

    public MultiTaskHandler(int mode, Object target, Object owner) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    /**
     * This constructor takes owner before target, the reverse of the (int, Object, Object)
     * constructor, so passing arguments in the wrong order swaps the two fields.
     */
    public MultiTaskHandler(Object owner, Object target, int mode, boolean flag) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Leaves target and owner null; they must be set before any method that casts them is called.
     */
    public MultiTaskHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 9 for a floating player view: owner is the first view. In the layout editor, target is
     * a PlayerListenerAdapter stub. Otherwise it is a MediaQueueController built from the second
     * view's player controller and context, the audio system service, a component for
     * AnalyticsReceiver, and repositories from the service locators.
     */
    public MultiTaskHandler(FloatingPlayerView view, FloatingPlayerView view2) {
        mode = 9;
        this.owner = view;
        if (view2.isInEditMode()) {
            this.target = new PlayerListenerAdapter(0);
        } else {
            PlayerViewUpdater store = new PlayerViewUpdater(view2);
            DependencyHolder commandFactory = AppServices.sharedService();
            AudioManager audioManager =
                    (AudioManager)
                            view2.getContext().getSystemService(
                                    StringDecoder.decode(-1815862111046772L, StringDecoder.table));
            VideoPlayerPresenter channelRepo = ServiceLocator.getSyncRepository();
            ListenerRegistry audioPlayback = AppContainer.getInstance().getOfflineRepository();
            ObserverRegistry videoEntityDao = (ObserverRegistry) commandFactory.favorites;
            SessionController creator = ServiceLocator.getSessionController();
            PlayerController playerController = view2.playerController;
            Context context = view2.getContext();
            ComponentName componentName = new ComponentName(context, AnalyticsReceiver.class);
            PlaybackBridge navigator = new PlaybackBridge();

            this.target =
                    new MediaQueueController(
                            store,
                            audioManager,
                            channelRepo,
                            audioPlayback,
                            videoEntityDao,
                            creator,
                            playerController,
                            componentName,
                            navigator);
        }
    }

    /**
     * Keeps the target list free of duplicates by equals; an object already in the list is
     * ignored.
     */
    public void addIfAbsent(Object fragment) {
        ArrayList<Object> fragments = (ArrayList<Object>) this.target;
        if (!fragments.contains(fragment)) fragments.add(fragment);
    }

    /**
     * Gives one request manager per lifecycle: Glide's retriever keeps it, drops it when the
     * lifecycle ends and starts it at once when the page is already visible. It must run on the
     * main thread.
     */
    public RequestManager getOrCreate(Context context, com.bumptech.glide.Glide imageLoader,
            Lifecycle lifecycle, androidx.fragment.app.FragmentManager fragments, boolean visible) {
        // assertMainThread throws when called off the main thread; the manager itself comes from
        // Glide.with for the context.
        Util.assertMainThread();
        return com.bumptech.glide.Glide.with(context);
    }
}
