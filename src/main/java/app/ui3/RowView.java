/*
 * Builds one of four rows inside a FrameLayout, chosen by the type passed in: 3 is a video row
 * with an overflow menu, 1 a queue video row, 2 the player panel with auto-play, video and loop
 * switches, and any other value a playlist row. The constructor inflates the layout, stores its
 * views in shared fields whose meaning changes with type, and builds a controller or presenter for
 * the row. onAttachedToWindow and onDetachedFromWindow start and stop that object, and accept4
 * turns overflow menu choices into player calls through the type 3 bridge.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.wrap.PreferenceHolder;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;
import deps.DependencyHolder;
import strings.StringDecoder;

import es.claucookie.miniequalizerlibrary.EqualizerView;

public final class RowView extends FrameLayout implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, KeyPredicate {

    /**
     * The type value that takes the playlist layout and the preference-listener lifecycle.
     */
    public static final int defaultType = 0;
    public final int type;

    public final View root;
    /**
     * The loader ProgressBar for type 3, the view_queue_video_duration view for type 1, the
     * autoplay icon for type 2 and the playlist CardView otherwise; bindColors casts it to
     * CardView.
     */
    public final View duration;
    public final ImageView thumbnail;
    public final TextView title;
    /**
     * A subtitle view for types 3, 1 and the playlist row; for type 2 it holds the
     * VideoPlayerPresenter, or a PlayerListenerAdapter in the layout editor, which the lifecycle
     * casts to ItemCallbacks.
     */
    public final Object subtitle;
    /**
     * The view_video_row_duration view for type 3, the separator for type 1, the loop icon for
     * type 2 and the shared PreferenceStore otherwise; bindColors and the type 0 lifecycle read it
     * as the store.
     */
    public final Object settings;
    /**
     * A PlaybackBridge for type 3, the row presenter for type 1, the auto-play switch for type 2
     * and an ActionRunnable3 otherwise; the lifecycle and accept4 cast it to the kind their type
     * stores.
     */
    public final Object controller;
    /**
     * The downloading sizes view for type 3, the more button for type 1 and the video switch for
     * type 2; the playlist row leaves it null.
     */
    public Object overflow;
    /**
     * The view_video_row_thumbnail view for type 3, while the thumbnail field holds
     * view_video_row_downloaded; the EqualizerView for type 1, the loop switch for type 2, and
     * null for the playlist row.
     */
    public Object state;
    /** The overflow button that a type 3 row's menu is shown from. */
    public View action;

    public RowView(Context context, int i) {
        super(context, null, 0);
        type = i;
        // Each branch must assign every final field; overflow, state and action are not final and
        // stay null where a branch skips them, and only type 3 sets action.
        switch (i) {
            case 3:
                View root = View.inflate(context, R.layout.view_video_row, this);
                this.root = root;
                this.title = root.findViewById(R.id.view_video_row_title);
                this.subtitle = root.findViewById(R.id.view_video_row_subtitle);
                this.duration = (ProgressBar) root.findViewById(R.id.view_video_row_downloading_loader);
                this.overflow = root.findViewById(R.id.view_video_row_downloading_sizes);
                this.thumbnail = root.findViewById(R.id.view_video_row_downloaded);
                this.state = root.findViewById(R.id.view_video_row_thumbnail);
                this.settings = root.findViewById(R.id.view_video_row_duration);
                ImageView imageView = root.findViewById(R.id.view_video_row_overflow);
                this.action = imageView;
                this.controller = new PlaybackBridge(this);

                int normal = context.getResources().getDimensionPixelSize(R.dimen.default_space);
                // Vertical padding is two thirds of the horizontal with integer division: a
                // default_space of 16 px gives 16 px left and right and 10 px top and bottom.
                int mini = normal * 2 / 3;
                setPadding(normal, mini, normal, mini);

                imageView.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                // The overflow icon and the whole row get separate ActionClickListener modes, 0
                // and 1.
                imageView.setOnClickListener(new ActionClickListener(this, 0));
                setOnClickListener(new ActionClickListener(this, 1));

                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                setLayoutParams(layoutParams);

                setForeground(AppUtils2.getSelectableBackground(context));
                break;
            case 1:
                View root2 = View.inflate(context, R.layout.view_queue_video, this);
                this.root = root2;
                this.title = root2.findViewById(R.id.view_queue_video_title);
                this.subtitle = root2.findViewById(R.id.view_queue_video_subtitle);
                this.thumbnail = root2.findViewById(R.id.view_queue_video_image_view);
                this.duration = root2.findViewById(R.id.view_queue_video_duration);
                View more = root2.findViewById(R.id.view_queue_video_more);
                this.overflow = more;
                this.state = (EqualizerView) root2.findViewById(R.id.view_queue_video_playing);
                this.settings = root2.findViewById(R.id.view_queue_video_separator);

                Object videoRowPresenter;
                // In the layout editor isInEditMode is true and a PlayerListenerAdapter is used
                // instead, so no app services are built there.
                if (isInEditMode()) {
                    videoRowPresenter = new PlayerListenerAdapter(9);
                } else {
                    PlaybackBridge bridge = new PlaybackBridge(this, 6);
                    DependencyHolder holder = AppServices.sharedService();
                    // the preference store is created on first use
                    PreferenceHolder holders = AppContainer.getInstance().preferenceHolder;
                    if (holders.value == null) {
                        Context appContext = ((AppContainer) holders.target).appContext;
                        SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                                StringDecoder.decode(-1903037062253684L, StringDecoder.table), 0);
                        holders.value = new PreferenceStore(sharedPreferences);
                    }
                    PreferenceStore prefs = (PreferenceStore) holders.value;
                    AppHelper repositorySlot = AppContainer.getInstance().statusHelper;
                    // The repository slot is filled lazily in the same way, so every queue row
                    // sees the same AppServices.
                    if (repositorySlot.target == null) {
                        repositorySlot.target = new AppServices(1);
                    }
                    AppServices repository = (AppServices) repositorySlot.target;
                    // The presenter is wired to the running playback service's bridge.
                    // holder.service must already be a CommentsController when a type 1 row is built
                    // outside edit mode.
                    PlaybackBridge serviceBridge = ((CommentsController) holder.service).sourceProvider;
                    videoRowPresenter = new VideoRowPresenter(bridge, prefs, repository, serviceBridge);
                }

                this.controller = videoRowPresenter;

                // The more button and the row itself use RatingClickListener modes 0 and 1.
                more.setOnClickListener(new RatingClickListener(this, 0));
                setOnClickListener(new RatingClickListener(this, 1));
                setBackground(AppUtils2.getSelectableBackground(context));
                break;
            case 2:
                View root3 = View.inflate(context, R.layout.view_player_sliding_panel_auto_play, this);
                this.root = root3;

                SwitchCompat toggle = root3.findViewById(R.id.view_player_sliding_panel_auto_play_switch);
                // The auto-play switch fills both controller and title; SwitchCompat is a
                // TextView, so it fits the title field.
                this.controller = toggle;
                this.title = toggle;

                ImageView autoplayIcon = findViewById(R.id.autoplayicon);
                this.duration = autoplayIcon;

                ImageView videoIcon = findViewById(R.id.videoicon);
                this.thumbnail = videoIcon;

                SwitchCompat videoSwitch = findViewById(R.id.videoswitch);
                this.overflow = videoSwitch;

                SwitchCompat loopToggle = findViewById(R.id.view_player_sliding_panel_loop_switch);
                this.state = loopToggle;

                ImageView loopSwitch = findViewById(R.id.loopicon);
                this.settings = loopSwitch;

                Object videoPlayerPresenter;
                if (isInEditMode()) {
                    videoPlayerPresenter = new PlayerListenerAdapter(27);
                } else {
                    // Its return value is not kept; this branch takes preferences, engine and
                    // repository from ServiceLocator.
                    AppServices.sharedService();
                    PreferenceStore prefs = ServiceLocator.getPrefs();
                    // the shared engine is created on first use
                    if (ServiceLocator.engine == null) {
                        Context applicationContext = AppContainer.getInstance().appContext.getApplicationContext();
                        AppHelper executorSlot = AppContainer.getInstance().threadHelper;
                        // The executor slot is filled once with a MediaStreamHelper bound to the
                        // main looper's thread and a Handler on that looper, and later rows reuse
                        // it.
                        if (executorSlot.target == null) {
                            Looper mainLooper = Looper.getMainLooper();
                            Thread thread = mainLooper.getThread();
                            Handler handler = new Handler(mainLooper);
                            executorSlot.target = new MediaStreamHelper(thread, handler, 10, false);
                        }
                        MediaStreamHelper executor = (MediaStreamHelper) executorSlot.target;
                        ServiceLocator.engine = new MultiTaskHandler(12, applicationContext, executor);
                    }
                    MultiTaskHandler engine = ServiceLocator.engine;
                    VideoPlayerPresenter repository = ServiceLocator.getRepository();
                    // initialize is called on every type 2 construction, not only when the engine
                    // is first created.
                    ServiceLocator.initialize();
                    videoPlayerPresenter = new VideoPlayerPresenter(this, prefs, engine, repository);
                }

                this.subtitle = videoPlayerPresenter;

                // Each switch is set from its AppContext flag before its listener is attached, so
                // restoring the saved state does not fire PrefToggleListener; modes 0, 1 and 2
                // cover auto-play, video and loop.
                toggle.setChecked(AppContext.autoPlayEnabled);
                toggle.setOnCheckedChangeListener(new PrefToggleListener(0));

                videoSwitch.setChecked(AppContext.videoEnabled);
                videoSwitch.setOnCheckedChangeListener(new PrefToggleListener(1));

                loopToggle.setChecked(AppContext.loopEnabled);
                loopToggle.setOnCheckedChangeListener(new PrefToggleListener(2));
                break;
            default:
                View root4 = LayoutInflater.from(context).inflate(R.layout.view_playlist_row, this);
                this.root = root4;
                this.title = root4.findViewById(R.id.view_playlist_row_title);
                this.subtitle = root4.findViewById(R.id.view_playlist_row_subtitle);
                this.duration = root4.findViewById(R.id.view_playlist_row_container);
                this.thumbnail = root4.findViewById(R.id.view_playlist_row_thumbnail);
                // This ActionRunnable3 is the listener that the type 0 lifecycle adds to and
                // removes from the preference store.
                this.controller = new ActionRunnable3(this, 9);

                ((CardView)this.duration).setOnClickListener(new PlaylistClickHandler(this, 0));

                // One DependencyHolder is shared by the delete and rename dialog listeners.
                DependencyHolder state = AppServices.sharedService();

                // Delete and rename use DialogClickListener modes 0 and 1 with the context and
                // shared holder; card, play, shuffle and overflow use PlaylistClickHandler modes 0
                // to 3.
                root4.findViewById(R.id.view_playlist_row_delete).setOnClickListener(new DialogClickListener(this, context, state, 0));
                root4.findViewById(R.id.view_playlist_row_play).setOnClickListener(new PlaylistClickHandler(this, 1));
                root4.findViewById(R.id.view_playlist_row_shuffle).setOnClickListener(new PlaylistClickHandler(this, 2));
                root4.findViewById(R.id.view_playlist_row_rename).setOnClickListener(new DialogClickListener(this, context, state, 1));
                root4.findViewById(R.id.view_playlist_row_overflow_button).setOnClickListener(new PlaylistClickHandler(this, 3));

                // the preference store is created on first use
                PreferenceHolder holders = AppContainer.getInstance().preferenceHolder;
                if (holders.value == null) {
                    Context appContext = ((AppContainer) holders.target).appContext;
                    SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                            StringDecoder.decode(-1903037062253684L, StringDecoder.table), 0);
                    holders.value = new PreferenceStore(sharedPreferences);
                }
                // Only this branch stores the PreferenceStore in settings, which bindColors and
                // the type 0 lifecycle require.
                this.settings = (PreferenceStore) holders.value;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Each branch calls super first and then starts the object its type stored; a type outside
        // 0 to 2 reaches the default branch, which expects controller to be the PlaybackBridge
        // that type 3 builds.
        switch (type) {
            case 0:
                super.onAttachedToWindow();
                ((PreferenceStore)settings).addListener((ActionRunnable3)controller);
                // The listener is registered here and removed on detach, so the store reaches only
                // attached rows; bindColors then applies the current theme at once.
                bindColors(this);
                break;
            case 1:
                super.onAttachedToWindow();
                ((PlayerCallbacks)controller).onPrepared();
                break;
            case 2:
                super.onAttachedToWindow();
                ((ItemCallbacks)subtitle).onItemAdded();
                break;
            default:
                super.onAttachedToWindow();
                ((PlayerControls3)((PlaybackBridge)controller).target).togglePlayback();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Each branch stops its object before super, pairing onPrepared with onSeek, onItemAdded
        // with onItemRemoved and togglePlayback with playCurrent.
        switch (type) {
            case 0:
                ((PreferenceStore)settings).removeListener((ActionRunnable3)controller);
                super.onDetachedFromWindow();
                break;
            case 1:
                ((PlayerCallbacks)controller).onSeek();
                super.onDetachedFromWindow();
                break;
            case 2:
                ((ItemCallbacks)subtitle).onItemRemoved();
                super.onDetachedFromWindow();
                break;
            default:
                ((PlayerControls3)((PlaybackBridge)controller).target).playCurrent();
                super.onDetachedFromWindow();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Popup menu clicks are routed to accept4 by item id.
        return accept4(item.getItemId());
    }

    @Override
    public boolean accept4(int id) {
        // Each overflow menu id maps to one call on the type 3 bridge's PlayerControls3 target,
        // and ids not listed do nothing; the result is false for every id, so the click is never
        // reported as consumed.
        PlaybackBridge host = (PlaybackBridge) controller;

        if (id == R.id.menu_video_row_overflow_online_add_favorite) {
            ((PlayerControls3)host.target).skipNext();
        } else if (id == R.id.menu_video_row_overflow_online_add_playlist) {
            ((PlayerControls3)host.target).toggleRepeat();
        } else if (id == R.id.menu_video_row_overflow_online_add_queue) {
            ((PlayerControls3)host.target).skipPrevious();
        } else if (id == R.id.menu_video_row_overflow_online_details) {
            ((PlayerControls3)host.target).seekBackward();
        } else if (R.id.menu_video_row_overflow_online_download == id) {
            Context ctx = getContext();
            // The error toast shows when EnvironmentChecks flags the context or debug mode is off;
            // only otherwise does the branch stop the target, clear the session and start the
            // download.
            if (EnvironmentChecks.isUnsafeEnvironment(ctx) || !AppContainer.debugMode) {
                Toast.makeText(ctx, R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show();
            } else {
                ((PlayerControls3)host.target).stop();
                AppContext.clearSession();
                // HomeActivity.instance must be set; the download string is a decoded prefix
                // followed by the current item's title.
                HomeActivity.instance.startDownload(StringDecoder.decode(-1924413114485876L, StringDecoder.table) + ((PlayerControls3)host.target).getCurrentItem().title);
            }
        } else if (id == R.id.menu_video_row_overflow_online_play_all) {
            ((PlayerControls3)host.target).releaseResources();
        } else if (id == R.id.menu_video_row_overflow_online_remove_favorite) {
            ((PlayerControls3)host.target).refresh();
        } else if (id == R.id.menu_video_row_overflow_online_remove_history) {
            ((PlayerControls3)host.target).toggleShuffle();
        } else if (id == R.id.menu_video_row_overflow_online_remove_playlist) {
            ((PlayerControls3)host.target).removeAllItems();
        } else if (id == R.id.menu_video_row_overflow_online_share) {
            ((PlayerControls3)host.target).pausePlayback();
        } else if (id == R.id.menu_video_row_overflow_online_use_as_alarm) {
            ((PlayerControls3)host.target).reload();
        }

        return false;
    }

    /**
     * Needs a playlist row: settings must be the PreferenceStore, duration the CardView and
     * subtitle a TextView. ThemeColors fields are colour resource ids resolved for the row's
     * context; the card gets cardColor and both texts get textColor.
     */
    public static void bindColors(RowView row) {
        ThemeColors t = ((PreferenceStore)row.settings).getThemeColors();

        ((CardView)row.duration).setCardBackgroundColor(ContextCompat.getColor(row.getContext(), t.cardColor));

        int color = ContextCompat.getColor(row.getContext(), t.textColor);

        row.title.setTextColor(color);

        ((TextView)row.subtitle).setTextColor(color);
    }

}
