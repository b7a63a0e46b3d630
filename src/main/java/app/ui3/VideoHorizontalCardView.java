/*
 * Card for one video item. It inflates its layout, caches the child views and builds a controller.
 * In the layout editor the controller is a stub; otherwise it is an ItemActionsPresenter wired to
 * shared app services. Attaching to the window calls next and detaching calls stop4. Card and
 * overflow clicks go to ButtonClickListener with codes 0 and 1, and popup-menu ids pass through
 * accept4 to controller calls.
 */
package app.ui3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import ai.ObserverRegistry;
import deps.DependencyHolder;
import strings.StringDecoder;

public final class VideoHorizontalCardView extends FrameLayout implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, KeyPredicate {
    public app.ui.VideoSelectListener presenter;
    public MediaItem2 item;
    public final View content;
    public final CardView card;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView channelTitle;
    public final TextView duration;
    public final View emptyView;
    public final View overflowButton;
    public final ProgressBar downloadingLoader;
    public final TextView downloadingSizes;
    public final ImageView downloadedIcon;
    public final ControllerHolder menuPresenter;

    public VideoHorizontalCardView(Context context) {
        // The attrs are null and the default style is 0, so this view is built only from code, not
        // from XML.
        super(context, null, 0);
        PlaybackControls presenter;
        // Because this frame is passed as root, the layout attaches to it and inflate returns this
        // view itself.
        this.content = View.inflate(context, R.layout.video_horizontal_card_view, this);
        card = (CardView) content.findViewById(R.id.video_horizontal_card_view_card);
        thumbnail = (ImageView) content.findViewById(R.id.video_horizontal_card_view_thumbnail);
        title = (TextView) content.findViewById(R.id.video_horizontal_card_view_title);
        channelTitle = (TextView) content.findViewById(R.id.view_video_horizontal_card_channel_title);
        duration = (TextView) content.findViewById(R.id.view_video_horizontal_card_duration);
        emptyView = content.findViewById(R.id.view_video_horizontal_card_empty_view);
        overflowButton = content.findViewById(R.id.view_video_horizontal_card_overflow);
        downloadingLoader = (ProgressBar) content.findViewById(R.id.view_video_horizontal_card_downloading_loader);
        downloadingSizes = (TextView) content.findViewById(R.id.view_video_horizontal_card_downloading_sizes);
        downloadedIcon = (ImageView) content.findViewById(R.id.view_video_horizontal_card_downloaded);
        ControllerHolder controllerHolder = new ControllerHolder();
        // In the layout editor a stub controller is used, so no app singletons or preferences are
        // touched.
        if (isInEditMode()) {
            presenter = new AppServices(3);
        } else {
            PlaybackBridge bridge = new PlaybackBridge(this, 18);
            DependencyHolder services = AppServices.sharedService();
            ListenerRegistry offlineRepository = AppContainer.getInstance().getOfflineRepository();
            ObserverRegistry observers = (ObserverRegistry) services.observers;
            SearchHistory historyStore = AppContainer.getInstance().getHistoryStore();
            app.wrap.PreferenceHolder preferencesSlot = AppContainer.getInstance().preferenceHolder;
            // Create the preference holder on first use
            if ((PreferenceStore) preferencesSlot.value == null) {
                Context appContext = ((AppContainer) preferencesSlot.target).appContext;
                SharedPreferences sharedPreferences = appContext.getSharedPreferences(StringDecoder.decode(-1903037062253684L, StringDecoder.keys), 0);
                preferencesSlot.value = new PreferenceStore(sharedPreferences);
            }
            PreferenceStore preferences = (PreferenceStore) preferencesSlot.value;
            // The source provider comes from the shared service's CommentsController, not from the
            // bridge created above.
            PlaybackBridge sourceProvider = ((CommentsController) services.service).sourceProvider;
            presenter = new ItemActionsPresenter(
                bridge,
                offlineRepository,
                observers,
                historyStore,
                preferences,
                sourceProvider
            );
        }
        // The controller is stored before any click listener is set, so clicks always find it.
        controllerHolder.controller = presenter;
        this.menuPresenter = controllerHolder;
        // Lets children draw outside this frame's bounds.
        setClipChildren(false);
        PointerIconHelper.setArrowPointerIcon(card);
        card.setOnClickListener(new ButtonClickListener(this, 0));
        // Stops CardView from adding inner padding to keep content clear of its rounded corners.
        card.setPreventCornerOverlap(false);
        PointerIconHelper.setArrowPointerIcon(overflowButton);
        overflowButton.setOnClickListener(new ButtonClickListener(this, 1));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        menuPresenter.controller.next();
    }

    @Override
    public final void onDetachedFromWindow() {
        menuPresenter.controller.stop4();
        // The controller stops before the view finishes detaching.
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return accept4(item.getItemId());
    }

    @Override
    public final boolean accept4(int id) {
        // Every branch returns false, so the popup menu is told the click was not consumed.
        ControllerHolder presenter = menuPresenter;
        if (id == R.id.menu_video_row_overflow_online_add_favorite) {
            (presenter.controller).shuffle();
            return false;
        } else if (id == R.id.menu_video_row_overflow_online_add_playlist) {
            (presenter.controller).refresh3();
            return false;
        } else if (id == R.id.menu_video_row_overflow_online_add_queue) {
            (presenter.controller).addToQueue();
            return false;
        } else if (id == R.id.menu_video_row_overflow_online_details) {
            (presenter.controller).repeat();
            return false;
        } else if (R.id.menu_video_row_overflow_online_download == id) {
            Context context = getContext();
            // Downloading runs only when the environment check passes and debug mode is on.
            // Otherwise a short toast reports the error.
            if (!EnvironmentChecks.isUnsafeEnvironment(context) && AppContainer.debugMode) {
                (presenter.controller).attach(getContext());
                AppContext.onDownloadStarted();
                // The message is a decoded prefix followed by the current item's title.
                HomeActivity.instance.showMessage(StringDecoder.decode(-1916501784726644L, StringDecoder.keys) + (presenter.controller).getCurrentItem().title);
                return false;
            }
            Toast.makeText(context, R.string.oops_something_went_wrong, 0).show();
            return false;
        } else if (id == R.id.menu_video_row_overflow_online_remove_favorite) {
            (presenter.controller).previous();
            return false;
        } else if (id == R.id.menu_video_row_overflow_online_remove_history) {
            (presenter.controller).play();
            return false;
        } else if (id == R.id.menu_video_row_overflow_online_share) {
            (presenter.controller).pause();
            return false;
        } else if (id == R.id.menu_video_row_overflow_online_use_as_alarm) {
            (presenter.controller).getClass();
            return false;
        } else {
            return false;
        }
    }
}
