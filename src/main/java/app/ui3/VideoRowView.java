/*
 * Full-width row for one online video. The constructor inflates the layout, looks up the child
 * views and picks a ResultListener presenter: a stub AppServices in the layout editor, otherwise a
 * FeedItemBinder wired to a container-held PreferenceStore and the shared CommentsController.
 * Clicks on the row and on the more button go to ClickActionHandler with modes 0 and 1. Overflow
 * selections arrive through onMenuItemClick and accept4 dispatches them by item id. The presenter
 * is attached and detached together with the view's window attachment.
 */
package app.ui3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.wrap.PreferenceHolder;
import ai.ObserverRegistry;
import deps.DependencyHolder;
import androidx.appcompat.widget.PopupMenu;
import app.ui5.FeedItemBinder;
import strings.StringDecoder;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlaylistsAddActivity;
import com.rennolix.mp4mp3.videodownloader.R;

public final class VideoRowView extends LinearLayout implements PopupMenu.OnMenuItemClickListener, KeyPredicate {

    public static final int DEFAULT_ORIENTATION = 0;
    public final View root;
    public final TextView title;
    public final TextView subtitle;
    public final TextView duration;
    public final ImageView thumbnail;
    public final ImageView channelImage;
    public final FrameLayout mixBar;
    public final View separator;
    public final View moreButton;

    /**
     * The video this row shows; its title is the identifier passed to the queue, playlist,
     * favorite and history actions and appended to the share and download links.
     */
    public MediaItem2 item;
    /**
     * Chosen once in the constructor; it receives attach and detach, the play-all action and every
     * menu id that accept4 does not match.
     */
    public final ResultListener presenter;
    public boolean selected;
    public boolean isMix;
    public boolean collapseOnClose;

    public VideoRowView(Context context) {
        super(context, null, 0);

        // Inflating with this as the parent attaches the layout and returns this view, so
        // root.findViewById and findViewById search the same tree.
        root = inflate(context, R.layout.view_video_full_row, this);

        mixBar = (FrameLayout) findViewById(R.id.mixbar);
        title = (TextView) root.findViewById(R.id.view_video_full_row_title);
        channelImage = (ImageView) findViewById(R.id.view_video_full_channel_image);
        subtitle = (TextView) root.findViewById(R.id.view_video_full_row_subtitle);
        thumbnail = (ImageView) root.findViewById(R.id.view_video_full_row_image_view);
        duration = (TextView) root.findViewById(R.id.view_video_full_row_duration);
        moreButton = root.findViewById(R.id.view_video_full_row_more);
        separator = root.findViewById(R.id.view_video_full_row_separator);

        // In the layout editor a stub presenter is used, so the preview never reaches the
        // container or the shared services.
        if (isInEditMode()) {
            presenter = new AppServices(2);
        } else {
            PlaybackBridge bridge = new PlaybackBridge(this, 17);
            AppContext.state.getClass();
            DependencyHolder dependencies = AppServices.sharedService();
            AppContainer container = AppContainer.getInstance();
            container.getClass();
            PreferenceHolder storeHolder = container.preferenceHolder;
            // The PreferenceStore is created once in the container's preferenceHolder over a
            // private preferences file, so every row shares the same store.
            if ((PreferenceStore) storeHolder.value == null) {
                Context appContext = ((AppContainer) storeHolder.target).appContext;
                PreferenceStore.Companion.getClass();
                SharedPreferences sharedPreferences = appContext.getSharedPreferences(
                        StringDecoder.decode(-1903037062253684L, StringDecoder.keys), 0);
                storeHolder.value = new PreferenceStore(sharedPreferences);
            }
            PreferenceStore store = (PreferenceStore) storeHolder.value;
            CommentsController source = (CommentsController) dependencies.controller;
            presenter = new FeedItemBinder(bridge, store, source.sourceProvider, source);
        }

        setOrientation(LinearLayout.VERTICAL);
        // Row clicks and more-button clicks go to the same handler class, told apart by mode 0 and
        // 1, and both get the arrow pointer icon.
        setOnClickListener(new ClickActionHandler(this, 0));
        PointerIconHelper.setArrowPointerIcon(this);
        moreButton.setOnClickListener(new ClickActionHandler(this, 1));
        PointerIconHelper.setArrowPointerIcon(moreButton);
    }

    /**
     * Maps a menu id to its action and always returns false, so onMenuItemClick reports the item
     * as not consumed. use_as_alarm and details do nothing, and unmatched ids fall through to
     * presenter.onClear().
     */
    @Override
    public boolean accept4(int item) {
        String[] k = StringDecoder.keys;
        Context context;

        if (item == R.id.menu_video_row_overflow_online_add_queue) {
            MediaItem2 vm = this.item;
            if (vm != null) {
                String signInError = vm.title;
                if (signInError != null) {
                    AppContext.state.getClass();
                    ((CommentsController) AppServices.sharedService().controller).sourceProvider.addToQueue(signInError);
                }
            }
        } else if (item == R.id.menu_video_row_overflow_online_play_all) {
            this.presenter.releaseResources();
        } else if (item == R.id.menu_video_row_overflow_online_use_as_alarm) {
            // Nothing to do for this entry.
        } else if (item == R.id.menu_video_row_overflow_online_details) {
            // Nothing to do for this entry.
        } else if (item == R.id.menu_video_row_overflow_online_share) {
            // The share URI joins a decoded prefix, the secondary endpoint, a decoded separator
            // and the item title; the intent action is decoded too.
            String builder = StringDecoder.decode(-1915350733491316L, k)
                    + AppEndpoints.getSecondaryEndpoint()
                    + StringDecoder.decode(-1915406568066164L, k)
                    + this.item.title;
            Intent share = new Intent(StringDecoder.decode(-1915449517739124L, k));
            share.setData(Uri.parse(builder));


            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (!(getContext() instanceof Activity)) {
                share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // If no app handles the intent, a toast is shown instead of letting the exception
            // propagate.
            try {
                getContext().startActivity(share);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), R.string.oops_something_went_wrong, Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (item == R.id.menu_video_row_overflow_online_download) {
            // The download link opens only when isUnsafeEnvironment returns false and debugMode is
            // true; it relies on HomeActivity.instance being set. Either failed check shows the
            // same generic toast.
            context = getContext();
            if (!EnvironmentChecks.isUnsafeEnvironment(context)) {
                if (AppContainer.debugMode) {
                    AppContext.initialize();
                    HomeActivity.instance.openUrl(
                            StringDecoder.decode(-1914977071336564L, k) + this.item.title
                    );
                } else {
                    Toast.makeText(context, R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        } else if (item == R.id.menu_video_row_overflow_online_add_playlist) {
            MediaItem2 vm = this.item;
            if (vm != null) {
                String signInError = vm.title;
                if (signInError != null) {
                    context = getContext();
                    // The session is initialized before PlaylistsAddActivity starts with the
                    // title.
                    AppUtils2.initSession();
                    PlaylistsAddActivity.start(context, signInError);
                }
            }
        } else if (item == R.id.menu_video_row_overflow_online_add_favorite) {
            // Adding a favorite calls moveToFront on the shared ObserverRegistry with the title,
            // and removing one calls removeItem; both confirm with a decoded toast and do nothing
            // when item or title is null.
            MediaItem2 vm = this.item;
            if (vm != null) {
                String signInError = vm.title;
                if (signInError != null) {
                    AppContext.state.getClass();
                    ((ObserverRegistry) AppServices.sharedService().observerRegistry).moveToFront(signInError);
                    Toast.makeText(getContext(), StringDecoder.decode(-1914895466957940L, k), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (item == R.id.menu_video_row_overflow_online_remove_favorite) {
            MediaItem2 vm = this.item;
            if (vm != null) {
                String signInError = vm.title;
                if (signInError != null) {
                    AppContext.state.getClass();
                    ((ObserverRegistry) AppServices.sharedService().observerRegistry).removeItem(signInError);
                    Toast.makeText(getContext(), StringDecoder.decode(-1915110215322740L, k), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (item == R.id.menu_video_row_overflow_online_remove_history) {
            MediaItem2 vm = this.item;
            if (vm != null) {
                String signInError = vm.title;
                if (signInError != null) {
                    // The title is dropped from the in-memory list and saved with saveHistory;
                    // only then are listeners notified, so they see the stored state.
                    SearchHistory history = AppContainer.getInstance().getHistoryStore();
                    history.history.remove(signInError);
                    history.saveHistory();
                    history.notifyListeners();
                    Toast.makeText(getContext(), StringDecoder.decode(-1915234769374324L, k), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            this.presenter.onClear();
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached after super, so the view is already in its window when the presenter starts.
        presenter.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        // Detached before super, so the presenter stops while the view is still in its window.
        presenter.onDetach();
        super.onDetachedFromWindow();
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Delegates to accept4, so this returns false for every item.
        return this.accept4(item.getItemId());
    }
}
