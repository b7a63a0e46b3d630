/*
 * Horizontal video card view that inflates its layout, binds the card's child views and builds a
 * presenter whose controller carries out the card's actions. In the layout editor the controller
 * is a plain AppServices. At runtime it is an item actions presenter assembled from shared
 * services, repositories and a lazily created preference store. Overflow menu ids are routed to
 * controller calls, and a download also needs a safe environment and debug mode. The controller's
 * next runs when the view attaches and stop4 before it detaches.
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
import strings.StringDecoder;

final public class VideoHorizontalCardView2 extends FrameLayout implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, KeyPredicate {
    public AppServices controller;
    public MediaItem2 item;
    public final View root;
    public final CardView card;
    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView channelTitleView;
    public final View emptyView;
    public final ProgressBar downloadingLoader;
    public final TextView downloadingSizesView;
    public final ImageView downloadedIcon;
    /**
     * Holder of the controller that every menu action and both window hooks go through.
     */
    public final ControllerHolder presenter;


    public VideoHorizontalCardView2(Context context) {
        // The view is built only from code: no attribute set and no default style are passed.
        super(context, null, 0);
        root = inflate(context, R.layout.video_horizontal_listscard_view, this);
        card = root.findViewById(R.id.video_horizontallists_card_view_card);
        thumbnail = root.findViewById(R.id.video_horizontallists_card_view_thumbnail);
        titleView = root.findViewById(R.id.video_horizontallists_card_view_title);
        channelTitleView = root.findViewById(R.id.view_video_listshorizontal_card_channel_title);
        emptyView = root.findViewById(R.id.view_video_listshorizontal_card_empty_view);
        downloadingLoader = root.findViewById(R.id.view_video_listshorizontal_card_downloading_loader);
        downloadingSizesView = root.findViewById(R.id.view_video_listshorizontal_card_downloading_sizes);
        downloadedIcon = root.findViewById(R.id.view_video_listshorizontal_card_downloaded);


        ControllerHolder holder = new ControllerHolder();
        PlaybackControls controller1;
        // In the layout editor's preview, the app container and preferences are not touched and a
        // plain AppServices controller is used.
        if (isInEditMode()) {
            controller1 = new AppServices(6);
        } else {
            final PlaybackBridge cardClickHandler = new PlaybackBridge(this, 19);
            deps.DependencyHolder dependencyHolder = AppServices.sharedService();
            ListenerRegistry offlineRepository = AppContainer.getInstance().getOfflineRepository();
            ai.ObserverRegistry observers = (ai.ObserverRegistry) dependencyHolder.observers;
            SearchHistory historyStore = AppContainer.getInstance().getHistoryStore();
            app.wrap.PreferenceHolder preferenceHolder = AppContainer.getInstance().preferenceHolder;
            // Creates the preference store on first use.
            if (preferenceHolder.value == null) {
                // The store wraps the app context's shared preferences opened in private mode (0)
                // under a decoded file name. It is cached in the holder, so later cards reuse it
                // instead of building another.
                Context ownerContext = ((AppContainer) preferenceHolder.target).appContext;
                SharedPreferences sharedPreferences = ownerContext.getSharedPreferences(
                        StringDecoder.decode(-1903037062253684L, StringDecoder.keys), 0);
                preferenceHolder.value = new PreferenceStore(sharedPreferences);
            }
            PreferenceStore preferenceStore = (PreferenceStore) preferenceHolder.value;
            PlaybackBridge playbackClickHandler = ((CommentsController) dependencyHolder.controller).sourceProvider;
            controller1 = new ItemActionsPresenter(
                    cardClickHandler,
                    offlineRepository,
                    observers,
                    historyStore,
                    preferenceStore,
                    playbackClickHandler
            );
        }
        holder.controller = controller1;
        presenter = holder;
        setClipChildren(false);
        PointerIconHelper.setArrowPointerIcon(card);
        card.setOnClickListener(new SectionClickListener(this, 13));
        card.setPreventCornerOverlap(false);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        // The click is handled by accept4, and false is returned for every id.
        accept4(item.getItemId());
        return false;
    }

    @Override
    public final boolean accept4(int key) {

        // Each id maps to one call: add favourite calls shuffle, add to playlist refresh3, add to
        // queue addToQueue, details repeat, remove favourite previous, remove history play and
        // share pause. Every branch returns false, as does an unknown id.
        ControllerHolder psr = presenter;
        if (key == R.id.menu_video_row_overflow_online_add_favorite) {

            psr.controller.shuffle();

            return false;

        } else if (key == R.id.menu_video_row_overflow_online_add_playlist) {

            psr.controller.refresh3();

            return false;

        } else if (key == R.id.menu_video_row_overflow_online_add_queue) {

            psr.controller.addToQueue();

            return false;

        } else if (key == R.id.menu_video_row_overflow_online_details) {

            psr.controller.repeat();

            return false;

        } else if (R.id.menu_video_row_overflow_online_download == key) {

            // The download runs only when the environment check passes and debug mode is on. The
            // controller is then attached to the context and the app context is synced. The home
            // activity then starts a download named by a decoded prefix followed by the current
            // item's title. Otherwise a short error toast is shown.
            Context context = getContext();
            boolean isUnsafe = EnvironmentChecks.isUnsafeEnvironment(context);
            if (!isUnsafe && AppContainer.debugMode) {
                psr.controller.attach(getContext());
                AppContext.sync();
                HomeActivity.instance.startDownload(StringDecoder.decode(-1917459562433652L, StringDecoder.keys) + psr.controller.getCurrentItem().title);
            } else {

                Toast.makeText(context, R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show();
            }

            return false;

        } else if (key == R.id.menu_video_row_overflow_online_remove_favorite) {

            psr.controller.previous();

            return false;

        } else if (key == R.id.menu_video_row_overflow_online_remove_history) {

            psr.controller.play();

            return false;

        } else if (key == R.id.menu_video_row_overflow_online_share) {

            psr.controller.pause();

            return false;

        } else if (key == R.id.menu_video_row_overflow_online_use_as_alarm) {

            psr.controller.getClass();

            return false;
        }

        return false;

    }

    @Override
    public final void onAttachedToWindow() {
        // next runs after the superclass attach, so the view is already in its window. On detach,
        // stop4 runs before the superclass, while the view is still attached.
        super.onAttachedToWindow();
        presenter.controller.next();
    }

    @Override
    public final void onDetachedFromWindow() {
        presenter.controller.stop4();
        super.onDetachedFromWindow();
    }


}
