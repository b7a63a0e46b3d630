/*
 * Card view for one short video. It inflates its layout, wires the card and the overflow button to
 * OverflowClickListener, and delegates actions to a presenter stored as a MultiAdapter's target.
 * In a layout preview that target is a NoOpCallbacks; at run time it is an ItemActionsPresenter
 * built from app-wide objects and a lazily created preference store. Window attach and detach call
 * the target's next and stop4, and overflow menu picks are routed through accept4 to one target
 * method per menu id. The video and presenter fields are assigned from outside and read by the
 * card click.
 */
package app.ui;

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

import app.handler.ActionCallback;
import app.adapter.MultiAdapter;
import app.zennobex.MultiTaskHandler;
import app.ui3.AppContainer;
import app.ui3.AppContext;
import app.ui3.EnvironmentChecks;
import app.ui3.SearchHistory;
import app.ui3.ItemActionsPresenter;
import app.ui3.KeyPredicate;
import app.ui3.MediaItem2;
import app.ui3.ListenerRegistry;
import app.ui3.PlaybackControls;
import app.ui3.PointerIconHelper;
import app.ui3.PreferenceStore;
import app.ui3.CommentsController;
import app.ui3.PlaybackBridge;
import app.ui3.AppServices;
import app.wrap.PreferenceHolder;
import deps.DependencyHolder;
import androidx.appcompat.widget.PopupMenu;
import ai.ObserverRegistry;
import strings.StringDecoder;

public final class ShortsCardView extends FrameLayout implements PopupMenu.OnMenuItemClickListener, KeyPredicate {
    public final CardView cardView;
    public final TextView channelView;
    public final ProgressBar downloadProgress;
    public final ImageView downloadedIcon;
    public final View emptyView;
    public final View inflatedView;
    public final ImageView thumbnail;
    public final View overflowButton;
    public final MultiAdapter presenterHolder;
    public final TextView sizeText;
    public final TextView titleView;
    public MultiTaskHandler presenter;
    public MediaItem2 video;

    public ShortsCardView(Context context) {
        super(context, null, 0);
        // Inflating with this as root attaches the layout to the card and returns the root, so
        // every lookup below searches inside this view.
        this.inflatedView = inflate(context, R.layout.shorts_card_view, this);
        this.cardView = inflatedView.findViewById(R.id.shorts_video_horizontal_card_view_card);
        this.thumbnail = inflatedView.findViewById(R.id.shorts_video_horizontal_card_view_thumbnail);
        this.titleView = inflatedView.findViewById(R.id.shorts_video_horizontal_card_view_title);
        this.channelView = inflatedView.findViewById(R.id.shorts_view_video_horizontal_card_channel_title);
        this.emptyView = inflatedView.findViewById(R.id.shorts_view_video_horizontal_card_empty_view);
        this.overflowButton = inflatedView.findViewById(R.id.shorts_view_video_horizontal_card_overflow);
        this.downloadProgress = inflatedView.findViewById(R.id.shorts_view_video_horizontal_card_downloading_loader);
        this.sizeText = inflatedView.findViewById(R.id.shorts_view_video_horizontal_card_downloading_sizes);
        this.downloadedIcon = inflatedView.findViewById(R.id.shorts_view_video_horizontal_card_downloaded);
        MultiAdapter multiAdapter = new MultiAdapter(19, false);
        Object target;
        // isInEditMode is true only in a layout preview. There the target is a NoOpCallbacks, so
        // the preview builds without the app objects used in the other branch.
        if (isInEditMode()) {
            target = new NoOpCallbacks(15);
        } else {
            ActionCallback actionCallback = new ActionCallback(this, 21);
            DependencyHolder dependencyHolder = AppServices.sharedService();
            ListenerRegistry offlineRepository = AppContainer.getInstance().getOfflineRepository();
            ObserverRegistry observerRegistry = (ObserverRegistry) dependencyHolder.observerRegistry;
            SearchHistory historyStore = AppContainer.getInstance().getHistoryStore();
            PreferenceHolder preferenceHolder = AppContainer.getInstance().preferenceHolder;
            // The preference store is created on first use.
            if (preferenceHolder.value == null) {
                Context appContext = ((AppContainer) preferenceHolder.target).appContext;
                // Mode 0 is Context.MODE_PRIVATE. The store is cached in the holder, so later
                // cards reuse it instead of building another.
                SharedPreferences sharedPreferences = appContext.getSharedPreferences(StringDecoder.decode(-1903037062253684L, StringDecoder.table), 0);
                preferenceHolder.value = new PreferenceStore(sharedPreferences);
            }
            PreferenceStore preferenceStore = (PreferenceStore) preferenceHolder.value;
            PlaybackBridge sourceProvider = ((CommentsController) dependencyHolder.sourceModule).sourceProvider;
            target = new ItemActionsPresenter(actionCallback, offlineRepository, observerRegistry, historyStore, preferenceStore, sourceProvider);
        }
        // Set before any listener is attached, because both click handlers and the lifecycle
        // callbacks cast presenterHolder.target.
        multiAdapter.target = target;
        this.presenterHolder = multiAdapter;
        // Lets child views draw outside this frame's bounds.
        setClipChildren(false);
        PointerIconHelper.setArrowPointerIcon(this.cardView);
        // Mode 0 handles taps on the card by selecting its video; mode 1 handles the overflow
        // button by calling bindView on the target.
        this.cardView.setOnClickListener(new OverflowClickListener(this, 0));
        this.cardView.setPreventCornerOverlap(false);
        PointerIconHelper.setArrowPointerIcon(this.overflowButton);
        this.overflowButton.setOnClickListener(new OverflowClickListener(this, 1));
    }

    /**
     * Maps a menu id to one target method. It always returns false, so onMenuItemClick reports
     * every click as not handled.
     */
    @Override
    public final boolean accept4(int i) {
        if (i == R.id.menu_video_row_overflow_online_add_favorite) {
            ((PlaybackControls) presenterHolder.target).shuffle();
        } else if (i == R.id.menu_video_row_overflow_online_add_playlist) {
            ((PlaybackControls) this.presenterHolder.target).refresh3();
        } else if (i == R.id.menu_video_row_overflow_online_add_queue) {
            ((PlaybackControls) this.presenterHolder.target).addToQueue();
        } else if (i == R.id.menu_video_row_overflow_online_details) {
            ((PlaybackControls) this.presenterHolder.target).repeat();
        } else if (R.id.menu_video_row_overflow_online_download == i) {
            // Downloads only when the environment check passes and debugMode is on; otherwise a
            // generic error toast is shown.
            if (EnvironmentChecks.isUnsafeEnvironment(getContext()) || !AppContainer.debugMode) {
                Toast.makeText(getContext(), (int) R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show();
            } else {
                ((PlaybackControls) this.presenterHolder.target).attach(getContext());
                AppContext.onDownloadStarted();
                // The message is a fixed prefix plus the current item's title, so the target's
                // getCurrentItem must not return null here.
                HomeActivity.instance.showMessage(StringDecoder.decode(-2172864087657588L, StringDecoder.table) + ((PlaybackControls) this.presenterHolder.target).getCurrentItem().title);
            }
        } else if (i == R.id.menu_video_row_overflow_online_remove_favorite) {
            ((PlaybackControls) this.presenterHolder.target).previous();
        } else if (i == R.id.menu_video_row_overflow_online_remove_history) {
            ((PlaybackControls) this.presenterHolder.target).play();
        } else if (i == R.id.menu_video_row_overflow_online_share) {
            ((PlaybackControls) this.presenterHolder.target).pause();
        } else if (i == R.id.menu_video_row_overflow_online_use_as_alarm) {
            ((PlaybackControls) this.presenterHolder.target).getClass();
        }
        return false;
    }

    @Override
    public final void onAttachedToWindow() {
        // next runs after the superclass attach and stop4 before the superclass detach, so the
        // view is attached during both calls.
        super.onAttachedToWindow();
        ((PlaybackControls) this.presenterHolder.target).next();
    }

    @Override
    public final void onDetachedFromWindow() {
        ((PlaybackControls) this.presenterHolder.target).stop4();
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return accept4(menuItem.getItemId());
    }
}
