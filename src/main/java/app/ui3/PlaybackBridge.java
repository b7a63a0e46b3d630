/*
 * Hands callbacks from cards, settings rows, search filters, menus and players to one object, and
 * the integer mode decides how each method treats it. Every method casts target to the type it
 * expects, so a bridge must be built with the mode and target that fit the methods that will be
 * called on it. A mismatch makes the cast throw ClassCastException. For the video card callbacks,
 * mode 18 means a VideoHorizontalCardView and any other mode a VideoHorizontalCardView2. The
 * playback methods go to the home activity's playback controller while AppState.externalPlayer is
 * set. Otherwise they treat target as a CommentsController and pick the player screen or the
 * floating player from its mode.
 */
package app.ui3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import app.image.ImageRequestManager;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.HomeNavigator;
import com.rennolix.mp4mp3.app.PlayerActivityPlayerView;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;
import com.rennolix.mp4mp3.app.PlayerView;
import com.rennolix.mp4mp3.app.PlaylistsAddActivity;
import com.rennolix.mp4mp3.app.ShareReceiverHolder;
import com.rennolix.mp4mp3.videodownloader.R;
import ai.MediaSession;
import ai.ObserverRegistry;
import deps.DependencyHolder;
import app.core.PlayerLauncher;
import app.core.PlaybackController;
import app.queue.PlayerState2;
import app.queue.RetryPolicy;
import strings.StringDecoder;
import app.color.ColorScheme;
import theme.ColorSchemeListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Implements six listener interfaces at once. Which callbacks make sense for an instance depends
 * on the mode and target it was built with, and the others would fail on their casts.
 */
public final class PlaybackBridge implements ColorSchemeListener, ResultCallback, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, KeyPredicate, ControlsListener, Provider {

    // Selects the role of this bridge; the type of the target depends on it.
    public final int mode;

    /**
     * The object every callback works on, set by the constructors and cast separately in each
     * method. Examples are a VideoItemPresenter for mode 21, a CommentsController for the playback
     * methods, a PlayerPresenter for onPlaybackState and a SearchFilterView for the spinner and
     * popup methods.
     */
    public Object target;

    /**
     * Mode 22 with no target. Any method here that reads a field of target throws
     * NullPointerException until target is assigned.
     */
    public PlaybackBridge() {
        this.mode = 22;
    }

    /**
     * Mode 21: builds the presenter for a row view from app-wide services and makes it the target.
     */
    public PlaybackBridge(RowView row) {
        this.mode = 21;
        Object presenter;
        // In a layout editor (isInEditMode) no app services are touched, and a plain AppServices
        // stands in as the presenter.
        if (row.isInEditMode()) {
            presenter = new AppServices(7);
        } else {
            // This inner bridge (mode 20) wraps the row itself. accept4 expects exactly this
            // shape, because it reaches the row through the wrapped bridge's target.
            PlaybackBridge bridge = new PlaybackBridge(row, 20);
            // Dereferencing the services holder here throws NullPointerException early if it has
            // not been set up, before any dependency is read.
            AppState.services.getClass();
            DependencyHolder holder = AppServices.sharedService();

            Context context = row.getContext();

            ListenerRegistry listenerRegistry = AppContainer.getInstance().getOfflineRepository();
            ObserverRegistry repo = (ObserverRegistry) holder.favorites;
            SearchHistory searchHistory = AppContainer.getInstance().getHistoryStore();
            ObserverRegistry itemFilter = (ObserverRegistry) holder.lists;
            CommentsController controller = (CommentsController) holder.controller;
            app.wrap.PreferenceHolder holderLazy = AppContainer.getInstance().listenerHolder;
            // The ShareHelper is built with the application context the first time any row needs
            // it, and the holder keeps it for later rows.
            if (holderLazy.value == null) {
                Context appContext = AppContainer.getInstance().appContext;
                holderLazy.value = new ShareHelper(appContext);
            }
            ShareHelper listener = (ShareHelper) holderLazy.value;
            PreferenceStore prefs = ServiceLocator.getPrefs();
            AppServices preferences = ServiceLocator.getRequestQueue();
            VideoInfoLoader loader = (VideoInfoLoader) holder.infoLoader;
            // Every collaborator is passed in here, so the presenter does not look them up itself.
            // The argument order must match its constructor.
            presenter = new VideoItemPresenter(context, bridge, listenerRegistry, repo, searchHistory, itemFilter, controller, listener, prefs, preferences, loader);
        }
        this.target = presenter;
    }

    /**
     * General constructor: the caller chooses both the mode and a target whose type must suit the
     * methods it will call.
     */
    public PlaybackBridge(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Shows the card's downloading spinner when visible is true; otherwise it becomes GONE, so it
     * takes up no layout space rather than leaving a blank gap.
     */
    @Override
    public void onMuteChanged(boolean visible) {
        switch (this.mode) {
            case 18:
                ((VideoHorizontalCardView) this.target).downloadingLoader.setVisibility(visible ? View.VISIBLE : View.GONE);
                return;
            default:
                ((VideoHorizontalCardView2) this.target).downloadingLoader.setVisibility(visible ? View.VISIBLE : View.GONE);
                return;
        }
    }

    /**
     * colorRes is a colour resource id. It is resolved once through the card's context and applied
     * to the thumbnail, the card background and the empty view, so all three placeholder areas
     * match.
     */
    @Override
    public void onIndexChanged(int colorRes) {
        switch (this.mode) {
            case 18: {
                VideoHorizontalCardView row = (VideoHorizontalCardView) target;
                int color = ContextCompat.getColor(row.getContext(), colorRes);
                row.thumbnail.setBackgroundColor(color);
                row.card.setCardBackgroundColor(color);
                row.emptyView.setBackgroundColor(color);
                return;
            }
            default: {
                VideoHorizontalCardView2 row = (VideoHorizontalCardView2) target;
                int color = ContextCompat.getColor(row.getContext(), colorRes);
                row.thumbnail.setBackgroundColor(color);
                row.card.setCardBackgroundColor(color);
                row.emptyView.setBackgroundColor(color);
                return;
            }
        }
    }

    /**
     * Loads the thumbnail at url with Glide, centre-cropped to the view. The colorRes drawable is
     * shown as the placeholder until the image arrives.
     */
    @Override
    public void onLabel(int colorRes, String url) {
        switch (this.mode) {
            case 18: {
                VideoHorizontalCardView row = (VideoHorizontalCardView) target;
                ((ImageRequestManager) com.bumptech.glide.Glide.with(row.getContext()))
                        .load(url)
                        .centerCrop()
                        .placeholder(colorRes)
                        .into(row.thumbnail);
                return;
            }
            default: {
                VideoHorizontalCardView2 row = (VideoHorizontalCardView2) target;
                ((ImageRequestManager) com.bumptech.glide.Glide.with(row.getContext()))
                        .load(url)
                        .centerCrop()
                        .placeholder(colorRes)
                        .into(row.thumbnail);
                return;
            }
        }
    }

    /**
     * Shows a short toast with text from StringDecoder. Mode 18 and the default path use different
     * keys, one for each card type.
     */
    @Override
    public void onBack() {
        switch (this.mode) {
            case 18:
                Toast.makeText(((VideoHorizontalCardView) this.target).getContext(), StringDecoder.decode(-1916046518193268L, StringDecoder.table), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(((VideoHorizontalCardView2) this.target).getContext(), StringDecoder.decode(-1917004295900276L, StringDecoder.table), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * Colours the title text. The two card types name this field differently: title on the first,
     * titleView on the second.
     */
    @Override
    public void onSeekBy(int colorRes) {
        switch (this.mode) {
            case 18: {
                VideoHorizontalCardView row = (VideoHorizontalCardView) target;
                row.title.setTextColor(ContextCompat.getColor(row.getContext(), colorRes));
                return;
            }
            default: {
                VideoHorizontalCardView2 row = (VideoHorizontalCardView2) target;
                row.titleView.setTextColor(ContextCompat.getColor(row.getContext(), colorRes));
                return;
            }
        }
    }

    /**
     * Maps a ResultTypeFilter to a typeSpinner position through the enum's switch-mapping table,
     * not through its ordinal directly. Mapping value 1 selects row 0, and so on up to 4 selecting
     * row 3. A constant with no entry maps to 0 and throws NoWhenBranchMatchedException.
     */
    public void setSearchMode(ResultTypeFilter sortEnum) {
        AdapterView spinner = ((SearchFilterView) target).typeSpinner;
        switch (SortEnumMappings.$EnumSwitchMapping$2[sortEnum.ordinal()]) {
            case 1:
                spinner.setSelection(0);
                return;
            case 2:
                spinner.setSelection(1);
                return;
            case 3:
                spinner.setSelection(2);
                return;
            case 4:
                spinner.setSelection(3);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Expects target to be a MediaStreamHelper whose own target is a PlaybackBridge. The first
     * statement throws if either cast fails, before any task is posted.
     */
    public void runOnMainThread(Runnable task) {
        ((PlaybackBridge) ((MediaStreamHelper) this.target).target).getClass();
        // The shared main-thread helper is created on first use.
        AppHelper holderLazy = AppContainer.getInstance().threadHelper;
        // The shared helper is created lazily from the main Looper's thread and a Handler on that
        // Looper. Every later call, from any thread, posts through that one main-thread helper.
        if (holderLazy.target == null) {
            Looper mainLooper = Looper.getMainLooper();
            Thread thread = mainLooper.getThread();
            holderLazy.target = new MediaStreamHelper(thread, new Handler(mainLooper), 10, false);
        }
        AppUtils2.postToHandler((MediaStreamHelper) holderLazy.target, task);
    }

    /**
     * Another short toast from StringDecoder, with a separate key for each card type, like onBack.
     */
    @Override
    public void onNext() {
        switch (this.mode) {
            case 18:
                Toast.makeText(((VideoHorizontalCardView) this.target).getContext(), StringDecoder.decode(-1915964913814644L, StringDecoder.table), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(((VideoHorizontalCardView2) this.target).getContext(), StringDecoder.decode(-1916922691521652L, StringDecoder.table), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /** The player screen's player view, which modes 0 and 1 play in; null while no player screen is open. */
    private static PlayerActivityPlayerView screenPlayer(CommentsController controller) {
        return controller.activityHolder == null ? null : (PlayerActivityPlayerView) controller.activityHolder.playerView;
    }

    /**
     * Advances playback to the next item on whichever player is active.
     */
    public void skipNext() {
        // In external-player mode the controller on HomeActivity.instance does the work. Any
        // exception, including a NullPointerException when no home activity or controller exists,
        // is printed and the method simply returns.
        if (AppState.externalPlayer) {
            try {
                HomeActivity.instance.playbackController.playNext();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        CommentsController controller = (CommentsController) this.target;
        int videoPlaybackMode = controller.mode;
        // Modes 0 and 1 (or the active detail player) use the activity player, 2 and 3 the floating one.
        if (videoPlaybackMode == 0 || videoPlaybackMode == 1 || (AppState.detailPlayerEnabled && AppState.detailPlayerActive)) {
            controller.activityHolder.getClass();
        } else if (videoPlaybackMode == 2 || videoPlaybackMode == 3) {
            FloatingPlayerView floatingPlayerView = ((FloatingPlayerController) controller.floatingController).floatingView;
            // A null floatingView makes the call a no-op.
            if (floatingPlayerView != null) {
                floatingPlayerView.getPlayer().next();
            }
        }
    }

    /**
     * Opens the video with id videoId through an Intent whose action string, and the URL prefix
     * and separator around AppEndpoints' secondary endpoint, come from StringDecoder.
     */
    @Override
    public void onOpenUrl(String videoId) {
        switch (this.mode) {
            case 18: {
                VideoHorizontalCardView row = (VideoHorizontalCardView) this.target;
                String[] table = StringDecoder.table;
                String url = StringDecoder.decode(-1916171072244852L, table) + AppEndpoints.getSecondaryEndpoint() + StringDecoder.decode(-1916226906819700L, table) + videoId;
                row.getClass();
                Intent intent = new Intent(StringDecoder.decode(-1916385820609652L, table));
                intent.setData(Uri.parse(url));
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that
                // is not an Activity; CLEAR_TOP is set along with it.
                if (!(row.getContext() instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // If no installed app handles the Intent, startActivity throws
                // ActivityNotFoundException, and the user sees the generic error toast instead of
                // a crash.
                try {
                    row.getContext().startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(row.getContext(), R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // Same URL and Intent building as mode 18, but with the second card type and its own
            // StringDecoder keys.
            default: {
                VideoHorizontalCardView2 row = (VideoHorizontalCardView2) this.target;
                String[] table = StringDecoder.table;
                String url = StringDecoder.decode(-1917128849951860L, table) + AppEndpoints.getSecondaryEndpoint() + StringDecoder.decode(-1917184684526708L, table) + videoId;
                row.getClass();
                Intent intent = new Intent(StringDecoder.decode(-1917343598316660L, table));
                intent.setData(Uri.parse(url));
                if (!(row.getContext() instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    row.getContext().startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(row.getContext(), R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    /**
     * target is a DownloadItem. Success marks it DOWNLOADED with no error, and failure resets it
     * to IDLE with DOWNLOAD_ERROR attached.
     */
    public void onDownloadResult(boolean success) {
        DownloadItem holder = (DownloadItem) this.target;
        if (success) {
            holder.setState(DownloadState.DOWNLOADED, null);
            return;
        }
        holder.setState(DownloadState.IDLE, DownloadError.DOWNLOAD_ERROR);
    }

    /**
     * With isDynamic true, colorRes is already an ARGB colour and is used as is; otherwise it is a
     * resource id resolved through the view's context. Mode 14 colours a MediaRowView title, and
     * any other mode a SettingsRowView2 title.
     */
    public void setTitleColor(int colorRes, boolean isDynamic) {
        if (this.mode == 14) {
            MediaRowView section = (MediaRowView) this.target;
            section.titleView.setTextColor(isDynamic ? colorRes : ContextCompat.getColor(section.getContext(), colorRes));
            return;
        }
        SettingsRowView2 row = (SettingsRowView2) this.target;
        int color = isDynamic ? colorRes : ContextCompat.getColor(row.getContext(), colorRes);
        row.titleView.setTextColor(color);
    }

    /**
     * Colours the channel title, which is channelTitle on the first card type and channelTitleView
     * on the second.
     */
    @Override
    public void onProgressStep(int colorRes) {
        switch (this.mode) {
            case 18:
                VideoHorizontalCardView row = (VideoHorizontalCardView) this.target;
                row.channelTitle.setTextColor(ContextCompat.getColor(row.getContext(), colorRes));
                return;
            default:
                VideoHorizontalCardView2 row2 = (VideoHorizontalCardView2) this.target;
                row2.channelTitleView.setTextColor(ContextCompat.getColor(row2.getContext(), colorRes));
                return;
        }
    }

    public boolean isPlaying() {
        if (AppState.externalPlayer) {
            try {
                PlaybackController playback = HomeActivity.instance.playbackController;
                // With the external player, a missing controller counts as not playing.
                return playback != null && playback.isPlaying();
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
        // Otherwise the answer comes from the player that the controller's mode selects. It is
        // false when no player screen is open, when the floating controller reports not playing,
        // and for modes outside 0–3 while the detail player is inactive.
        CommentsController controller = (CommentsController) this.target;
        int videoPlaybackMode = controller.mode;
        if (videoPlaybackMode == 0 || videoPlaybackMode == 1 || (AppState.detailPlayerEnabled && AppState.detailPlayerActive)) {
            PlayerActivityPlayerView view = screenPlayer(controller);
            return view != null && view.playerView.isPlaying();
        } else if (videoPlaybackMode == 2 || videoPlaybackMode == 3) {
            return ((FloatingPlayerController) controller.floatingController).isPlaying();
        } else {
            return false;
        }
    }

    /**
     * Shows the downloaded icon when active is true, and hides it with GONE otherwise.
     */
    @Override
    public void onPlayToggle(boolean active) {
        switch (this.mode) {
            case 18:
                ((VideoHorizontalCardView) this.target).downloadedIcon.setVisibility(active ? View.VISIBLE : View.GONE);
                return;
            default:
                ((VideoHorizontalCardView2) this.target).downloadedIcon.setVisibility(active ? View.VISIBLE : View.GONE);
                return;
        }
    }

    /**
     * Same scheme as setSearchMode, for SortOrder on the same typeSpinner: mapping values 1 to 5
     * select rows 0 to 4, and anything else throws NoWhenBranchMatchedException.
     */
    public void setRepeatMode(SortOrder sortEnum) {
        AdapterView spinner = ((SearchFilterView) target).typeSpinner;
        switch (SortEnumMappings.$EnumSwitchMapping$3[sortEnum.ordinal()]) {
            case 1:
                spinner.setSelection(0);
                return;
            case 2:
                spinner.setSelection(1);
                return;
            case 3:
                spinner.setSelection(2);
                return;
            case 4:
                spinner.setSelection(3);
                return;
            case 5:
                spinner.setSelection(4);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Shows or hides the label that lists download sizes. Its field is downloadingSizes on the
     * first card type and downloadingSizesView on the second.
     */
    @Override
    public void onLockChanged(boolean active) {
        switch (this.mode) {
            case 18:
                ((VideoHorizontalCardView) target).downloadingSizes.setVisibility(active ? View.VISIBLE : View.GONE);
                return;
            default:
                ((VideoHorizontalCardView2) target).downloadingSizesView.setVisibility(active ? View.VISIBLE : View.GONE);
                return;
        }
    }

    /**
     * A third short toast from StringDecoder, again with one key per card type.
     */
    @Override
    public void onHide() {
        switch (this.mode) {
            case 18:
                Toast.makeText(((VideoHorizontalCardView) this.target).getContext(), StringDecoder.decode(-1916269856492660L, StringDecoder.table), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(((VideoHorizontalCardView2) this.target).getContext(), StringDecoder.decode(-1917227634199668L, StringDecoder.table), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * UploadDateFilter drives dateSpinner. Mapping values 1 to 6 select rows 0 to 5, so a constant
     * mapped to 6 selects the last row; an unmapped constant throws.
     */
    public void setPlayMode(UploadDateFilter sortEnum) {
        AdapterView spinner = ((SearchFilterView) target).dateSpinner;
        switch (SortEnumMappings.$EnumSwitchMapping$1[sortEnum.ordinal()]) {
            case 1:
                spinner.setSelection(0);
                return;
            case 2:
                spinner.setSelection(1);
                return;
            case 3:
                spinner.setSelection(2);
                return;
            case 4:
                spinner.setSelection(3);
                return;
            case 5:
                spinner.setSelection(4);
                return;
            case 6:
                spinner.setSelection(5);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public void pause() {
        // In external mode this calls togglePlayback rather than setting a paused state, which is
        // the same call resume makes.
        if (AppState.externalPlayer) {
            try {
                HomeActivity.instance.playbackController.togglePlayback();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        CommentsController controller = (CommentsController) this.target;
        int videoPlaybackMode = controller.mode;
        if (videoPlaybackMode == 0 || videoPlaybackMode == 1 || (AppState.detailPlayerEnabled && AppState.detailPlayerActive)) {
            PlayerActivityPlayerView playerView = screenPlayer(controller);
            if (playerView == null) {
                return;
            }
            PlayerView playerView2 = playerView.playerView;
            if (playerView2 == null) {
                return;
            }
            // The player screen is paused by loading a string from StringDecoder into its player
            // view, then calling the view's refresh listener if one is set. The method returns
            // quietly when the player screen or its view is missing.
            playerView2.loadUrl(StringDecoder.decode(-1830817187171444L, StringDecoder.table));
            RefreshCallback handler = playerView2.listener;
            if (handler != null) {
                handler.onRefresh();
                return;
            }
            return;
        }
        // Floating player modes delegate to the floating controller's own pause.
        if (videoPlaybackMode == 2 || videoPlaybackMode == 3) {
            ((FloatingPlayerController) controller.floatingController).pause();
        }
    }

    /**
     * Mirrors pause in every branch. The only differences are the StringDecoder key loaded into
     * the player view and the floating controller's resume.
     */
    public void resume() {
        if (AppState.externalPlayer) {
            try {
                HomeActivity.instance.playbackController.togglePlayback();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        CommentsController controller = (CommentsController) this.target;
        int videoPlaybackMode = controller.mode;
        if (videoPlaybackMode == 0 || videoPlaybackMode == 1 || (AppState.detailPlayerEnabled && AppState.detailPlayerActive)) {
            PlayerActivityPlayerView playerView = screenPlayer(controller);
            if (playerView == null) {
                return;
            }
            PlayerView playerView2 = playerView.playerView;
            if (playerView2 == null) {
                return;
            }
            playerView2.loadUrl(StringDecoder.decode(-1831031935536244L, StringDecoder.table));
            RefreshCallback handler = playerView2.listener;
            if (handler != null) {
                handler.onRefresh();
                return;
            }
            return;
        }
        if (videoPlaybackMode == 2 || videoPlaybackMode == 3) {
            ((FloatingPlayerController) controller.floatingController).resume();
        }
    }

    /**
     * Mode 14 colours the MediaRowView card, and any other mode the card field of a
     * SettingsRowView2. isDynamic means the same as in setTitleColor.
     */
    public void setCardColor(int colorRes, boolean isDynamic) {
        if (this.mode == 14) {
            // The video settings section (MediaRowView): its card is its primaryPresenter.
            MediaRowView section = (MediaRowView) this.target;
            ((androidx.cardview.widget.CardView) section.primaryPresenter).setCardBackgroundColor(
                    isDynamic ? colorRes : ContextCompat.getColor(section.getContext(), colorRes));
            return;
        }
        SettingsRowView2 row = (SettingsRowView2) this.target;
        row.card.setCardBackgroundColor(isDynamic ? colorRes : ContextCompat.getColor(row.getContext(), colorRes));
    }

    /**
     * Passes the menu item's id to accept4. It returns false, so the popup menu does not treat the
     * click as consumed.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        accept4(item.getItemId());
        return false;
    }

    @Override
    public void onPlaybackState(ColorScheme scheme) {
        // The picture's colours are stored statically on the presenter first, so anything reading
        // those fields sees the new values before views and level listeners are updated.
        PlayerPresenter.paused = ColorScheme.isLight(scheme.getBackgroundColor());
        int repeatMode = scheme.getSecondaryTextColor();
        PlayerPresenter.repeatMode = repeatMode;
        int shuffleMode = scheme.getPrimaryTextColor();
        PlayerPresenter.shuffleMode = shuffleMode;
        int queueState = scheme.getBackgroundColor();
        PlayerPresenter.queueState = queueState;

        // The presenter's view gets the secondary text colour through onBuffering, the primary
        // through onPosition and the background through onLoop.
        PlayerPresenter presenter = (PlayerPresenter) this.target;
        presenter.view.onBuffering(repeatMode);
        presenter.view.onPosition(shuffleMode);
        presenter.view.onLoop(queueState);

        // Every registered level listener gets the same three colours in the same order: secondary
        // text, primary text, background.
        for (AudioLevelController controller : (ArrayList<AudioLevelController>) HomeActivity.levelListeners) {
            controller.setLevels(repeatMode, shuffleMode, queueState);
        }
    }

    /**
     * Builds an options list from the two flags with AppContainer.region and asks the home
     * activity to show it for this card. Failures, such as no home activity, are printed and
     * ignored.
     */
    @Override
    public void onFullscreenChanged(boolean primary, boolean secondary) {
        switch (this.mode) {
            case 18: {
                AppContainer.getInstance().getClass();
                ArrayList options = AppContainer.region(primary, secondary);
                try {
                    HomeActivity.instance.showOptionsMenu(options, (VideoHorizontalCardView) this.target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                AppContainer.getInstance().getClass();
                ArrayList options = AppContainer.region(primary, secondary);
                try {
                    HomeActivity.instance.showOptionsMenu(options, (VideoHorizontalCardView2) this.target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    public void addToQueue(String videoId) {
        if (AppState.externalPlayer) {
            try {
                // With the external player, the id becomes a one-entry queue starting at index 0
                // and is handed to PlayerLauncher together with the home activity.
                ArrayList list = new ArrayList();
                list.add(HomeActivity.toQueueEntry(videoId));
                if (AppState.externalPlayer) {
                    PlayerLauncher.startPlayback(HomeActivity.instance, new PlayerState2(list, 0));
                }
                // The detail-player branch looks up the item and compares its title with the
                // controller's id. Any exception here is caught separately, so the launch above is
                // not undone.
                if (AppState.detailPlayerEnabled) {
                    ((DetailPlayerView) HomeActivity.instance.playerContainer).getClass();
                    try {
                        MediaItem2 item = ((MediaSession) AppServices.sharedService().session).findById(videoId);
                        AppState.services.getClass();
                        String title = ((CommentsController) AppServices.sharedService().controller).getId();
                        AppUtils2.equalsSafe(item.title, title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ((PlayerSlidingPanel) HomeActivity.instance.playerContainer).getClass();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            CommentsController controller = (CommentsController) this.target;
            int videoPlaybackMode = controller.mode;
            if (videoPlaybackMode == 0 || videoPlaybackMode == 1 || (AppState.detailPlayerEnabled && AppState.detailPlayerActive)) {
                PlayerActivityPlayerView playerView = screenPlayer(controller);
                if (playerView == null) {
                    return;
                }
                playerView.playerView.getClass();
                return;
            }
            // Floating player: videoId goes to its player's enqueue. Nothing happens when no
            // floating view exists.
            if (videoPlaybackMode == 2 || videoPlaybackMode == 3) {
                FloatingPlayerView floatingPlayerView = ((FloatingPlayerController) controller.floatingController).floatingView;
                if (floatingPlayerView != null) {
                    floatingPlayerView.getPlayer().enqueue(videoId);
                }
            }
        }
    }

    /**
     * Same dispatch as skipNext, but it moves back with playPrevious on the external controller
     * and previous on the floating player.
     */
    public void skipPrevious() {
        if (AppState.externalPlayer) {
            try {
                HomeActivity.instance.playbackController.playPrevious();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        CommentsController controller = (CommentsController) this.target;
        int videoPlaybackMode = controller.mode;
        if (videoPlaybackMode == 0 || videoPlaybackMode == 1 || (AppState.detailPlayerEnabled && AppState.detailPlayerActive)) {
            controller.activityHolder.getClass();
            return;
        }
        if (videoPlaybackMode == 2 || videoPlaybackMode == 3) {
            FloatingPlayerView floatingPlayerView = ((FloatingPlayerController) controller.floatingController).floatingView;
            if (floatingPlayerView != null) {
                floatingPlayerView.getPlayer().previous();
            }
        }
    }

    /**
     * Removes videoId from the current queue. If it was the item playing, playback moves on, or
     * stops when it was the only one. Example: queue [a, b, c] with b current; removing b drops
     * index 1 from the queue and both adapters, then calls skipNext.
     */
    public void playItem(String videoId) {
        CommentsController controller = (CommentsController) this.target;
        if (AppState.externalPlayer) {
            try {
                ((MediaSession) AppServices.sharedService().session).findById(videoId);
                List queue = HomeActivity.instance.playbackController.queue.getItems();
                String currentName = HomeActivity.instance.playbackController.queue.getCurrentItem().getUri();
                // The current entry's id is the URI text after the first StringDecoder separator.
                // If the separator is missing, indexOf returns -1, substring starts at 0, and the
                // whole URI is compared.
                boolean isCurrent = AppUtils2.equalsSafe(videoId, currentName.substring(currentName.indexOf(StringDecoder.decode(-1824168577797236L, StringDecoder.table)) + 1));
                // A current item that is also the only item stops playback outright, so there is
                // nothing to remove or skip to.
                if (isCurrent && queue.size() == 1) {
                    stop();
                    return;
                }
                // Finds the first entry whose URI contains videoId as a substring, counting its
                // position from 0. index stays -1 when no entry matches.
                Iterator iterator = queue.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((RetryPolicy) iterator.next()).getUri().contains(videoId)) {
                        break;
                    }
                    index++;
                }
                // The same index is removed from the controller's queue, from the sliding panel's
                // adapter when the container is one, and from the queue panel's adapter, which
                // keeps them aligned. The adapter updates have their own try, so a failure there
                // does not undo the queue removal.
                if (index != -1) {
                    HomeActivity.instance.playbackController.queue.removeAt(index);
                    try {
                        HomeActivity activity = HomeActivity.instance;
                        activity.getClass();
                        try {
                            FrameLayout frameLayout = activity.playerContainer;
                            if (frameLayout instanceof PlayerSlidingPanel) {
                                ((PlayerSlidingPanel) frameLayout).adapter.removeAt(index);
                            }
                            activity.refreshQueue();
                            ((DiffListAdapter) HomeActivity.instance.queuePanel.adapter).removeAt(index);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // The skip runs after the removal, so the next item is chosen from the shortened
                // queue.
                if (isCurrent) {
                    skipNext();
                }
                // The controller's actions are reset after every external removal, whether or not
                // a matching entry was found.
                controller.resetActions();
                return;
            } catch (Exception e3) {
                e3.printStackTrace();
                return;
            }
        }
        int videoPlaybackMode = controller.mode;
        if (videoPlaybackMode == 0 || videoPlaybackMode == 1 || (AppState.detailPlayerEnabled && AppState.detailPlayerActive)) {
            PlayerActivityPlayerView playerView = screenPlayer(controller);
            if (playerView == null) {
                return;
            }
            playerView.playerView.getClass();
            return;
        }
        // Floating player: it removes videoId by id through its player.
        if (videoPlaybackMode == 2 || videoPlaybackMode == 3) {
            FloatingPlayerView floatingPlayerView = ((FloatingPlayerController) controller.floatingController).floatingView;
            if (floatingPlayerView != null) {
                floatingPlayerView.getPlayer().remove(videoId);
            }
        }
    }

    /**
     * Stops playback and tears down whichever player is active.
     */
    public void stop() {
        if (AppState.externalPlayer) {
            try {
                HomeActivity.instance.playbackController.stop();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        CommentsController controller = (CommentsController) this.target;
        int videoPlaybackMode = controller.mode;
        if (videoPlaybackMode == 0 || videoPlaybackMode == 1 || (AppState.detailPlayerEnabled && AppState.detailPlayerActive)) {
            PlayerActivityPlayerView playerView = screenPlayer(controller);
            if (playerView == null) {
                return;
            }
            PlayerView playerView2 = playerView.playerView;
            if (playerView2 != null) {
                // A load that is still pending is stopped first, so the StringDecoder string
                // loaded next is not overtaken by it.
                if (playerView2.bridge.stateHolder.pendingPlaying) {
                    playerView2.stopLoading();
                }
                playerView2.loadUrl(StringDecoder.decode(-1832711267748980L, StringDecoder.table));
            }
            // The player screen's tracker is reloaded after the player view has been dealt with,
            // even when that view is null.
            Reloadable reloader = playerView.tracker;
            if (reloader != null) {
                reloader.reload();
                return;
            }
            return;
        }
        if (videoPlaybackMode == 2 || videoPlaybackMode == 3) {
            FloatingPlayerController controller2 = (FloatingPlayerController) controller.floatingController;
            // Media-button events stop going to the floating player's receiver before its view is
            // closed. The unregistering happens even when the view is already null.
            controller2.audioManager.unregisterMediaButtonEventReceiver(controller2.mediaButtonReceiver);
            FloatingPlayerView floatingPlayerView = controller2.floatingView;
            if (floatingPlayerView != null) {
                floatingPlayerView.close();
            }
        }
    }

    /**
     * Lists the queued video ids, and every path returns a non-null list. For the external player
     * each URI gives up the text after the separator, the same way as in playItem.
     */
    public List getQueueItems() {
        ArrayList items;
        if (AppState.externalPlayer) {
            try {
                List queue = HomeActivity.instance.playbackController.queue.getItems();
                items = new ArrayList();
                Iterator iterator = queue.iterator();
                while (iterator.hasNext()) {
                    RetryPolicy entry = (RetryPolicy) iterator.next();
                    String uri = entry.getUri();
                    items.add(uri.substring(uri.indexOf(StringDecoder.decode(-1824250182175860L, StringDecoder.table)) + 1));
                }
                return items;
            } catch (Exception e) {
                // If reading the external queue throws, the method does not return. It falls
                // through to the controller-based lookup below.
                e.printStackTrace();
            }
        }
        CommentsController controller = (CommentsController) this.target;
        int videoPlaybackMode = controller.mode;
        // The player screen holds one video, so the list has its current id or is empty.
        if (videoPlaybackMode == 0 || videoPlaybackMode == 1 || (AppState.detailPlayerEnabled && AppState.detailPlayerActive)) {
            PlayerActivityPlayerView playerView = screenPlayer(controller);
            if (playerView != null) {
                PlayerView playerView2 = playerView.playerView;
                playerView2.getClass();
                String videoId = playerView2.currentVideoId;
                if (videoId == null) {
                    items = new ArrayList();
                } else {
                    items = new ArrayList();
                    items.add(videoId);
                }
            } else {
                items = null;
            }
            return (playerView == null || items == null) ? new ArrayList() : items;
        }
        // Modes outside 0–3 wrap getCurrentId's answer in a list, which is empty when that answer
        // is null.
        if (videoPlaybackMode != 2 && videoPlaybackMode != 3) {
            String id = getCurrentId();
            items = new ArrayList();
            if (id == null) {
                return items;
            }
            items.add(id);
            return items;
        }
        // Floating modes return the player's own queue, or an empty list when there is no view or
        // queue.
        FloatingPlayerView floatingPlayerView = ((FloatingPlayerController) controller.floatingController).floatingView;
        if (floatingPlayerView != null) {
            items = floatingPlayerView.getPlayer().getQueue2();
        } else {
            items = null;
        }
        return (floatingPlayerView == null || items == null) ? new ArrayList() : items;
    }

    /**
     * Returns the id of the item now playing, or null when no player is active.
     */
    public String getCurrentId() {
        String[] table = StringDecoder.table;
        if (AppState.externalPlayer) {
            try {
                String currentName = HomeActivity.instance.playbackController.queue.getCurrentItem().getUri();
                return currentName.substring(currentName.indexOf(StringDecoder.decode(-1824258772110452L, table)) + 1);
            } catch (Exception e) {
                // If the external lookup throws, a StringDecoder fallback string is returned
                // instead of null.
                return StringDecoder.decode(-1824267362045044L, table);
            }
        }
        CommentsController controller = (CommentsController) this.target;
        int videoPlaybackMode = controller.mode;
        if (videoPlaybackMode == 0 || videoPlaybackMode == 1 || (AppState.detailPlayerEnabled && AppState.detailPlayerActive)) {
            PlayerActivityPlayerView playerView = screenPlayer(controller);
            if (playerView != null) {
                PlayerView playerView2 = playerView.playerView;
                // The player screen's own videoId wins, and the inner player view's currentVideoId
                // is used only when that is null.
                String videoId = playerView.videoId;
                if (videoId != null) {
                    return videoId;
                }
                playerView2.getClass();
                return playerView2.currentVideoId;
            }
        } else {
            if (videoPlaybackMode == 2 || videoPlaybackMode == 3) {
                FloatingPlayerView floatingPlayerView = ((FloatingPlayerController) controller.floatingController).floatingView;
                return floatingPlayerView != null ? floatingPlayerView.getPlayer().getId() : null;
            }
        }
        return null;
    }

    /**
     * Mode 14 colours only the MediaRowView subtitle. Any other mode gives one colour to the
     * SettingsRowView2 subtitle, value and summary.
     */
    public void setTextColors(int colorRes, boolean isDynamic) {
        if (this.mode == 14) {
            MediaRowView section = (MediaRowView) this.target;
            section.subtitleView.setTextColor(isDynamic ? colorRes : ContextCompat.getColor(section.getContext(), colorRes));
            return;
        }
        SettingsRowView2 row = (SettingsRowView2) this.target;
        int color = isDynamic ? colorRes : ContextCompat.getColor(row.getContext(), colorRes);
        row.subtitleView.setTextColor(color);
        row.valueView.setTextColor(color);
        row.summaryView.setTextColor(color);
    }

    /**
     * target is a SearchFilterView whose listener's owner is the home activity and whose listener
     * target is the popup. The popup is always dismissed, and the search runs only when confirmed
     * is true.
     */
    public void dismissPopup(boolean confirmed) {
        MultiTaskHandler multiTaskHandler = ((SearchFilterView) target).listener;
        if (multiTaskHandler != null) {
            HomeActivity activity = (HomeActivity) multiTaskHandler.owner;
            ((PopupWindow) multiTaskHandler.target).dismiss();
            if (confirmed) {
                Looper.getMainLooper().getThread();
                Thread.currentThread();
                // On confirmation the search overlay and the filter row are hidden and the search
                // action is shown again. Then search type 1 runs with the text currently in the
                // search field.
                activity.getSearchOverlay().setVisibility(View.GONE);
                activity.getBinding().topBar.searchAction.setVisibility(View.VISIBLE);
                activity.getBinding().filterPanel.filterRow.setVisibility(View.GONE);
                activity.performSearch(1, activity.getSearchField().getText().toString());
            }
        }
    }

    /**
     * target must be a bridge wrapping a RowView, as built by the mode-21 constructor. The row's
     * controller is cast to VideoRowPresenter to reach the item. Every branch returns false.
     */
    @Override
    public boolean accept4(int id) {
        RowView row = (RowView) ((PlaybackBridge) this.target).target;
        String[] ids = StringDecoder.table;
        if (id == R.id.menu_queue_video_overflow_play) {
            ((PlayerCallbacks) row.controller).onError();
            return false;
        }
        if (id == R.id.menu_queue_video_overflow_remove) {
            ((PlayerCallbacks) row.controller).onStop();
            return false;
        }
        // Opens the add-to-playlist screen for the item's title. Nothing opens when the title is
        // null, and exceptions are printed.
        if (id == R.id.menu_video_row_overflow_online_add_playlist) {
            try {
                if (((VideoRowPresenter) ((PlayerCallbacks) row.controller)).item.item.title != null) {
                    androidx.fragment.app.Fragment activity = (androidx.fragment.app.Fragment) HomeActivity.currentActivity;
                    AppUtils2.initSession();
                    PlaylistsAddActivity.start(row.getContext(), ((VideoRowPresenter) ((PlayerCallbacks) row.controller)).item.item.title);
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        if (R.id.menu_video_row_overflow_online_download == id) {
            try {
                HomeActivity activity = HomeActivity.instance;
                // The download starts only when EnvironmentChecks.isUnsafeEnvironment returns
                // false and AppContainer.debugMode is true. Otherwise the generic error toast is
                // all the user sees.
                if (EnvironmentChecks.isUnsafeEnvironment(activity) || !AppContainer.debugMode) {
                    Toast.makeText(activity, R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    MediaItem2 item2 = ((VideoRowPresenter) ((PlayerCallbacks) row.controller)).item.item;
                    AppState.onDownloadStarted();
                    // The download counter is updated first. The download address is a
                    // StringDecoder prefix followed by the item's title.
                    HomeActivity.instance.startDownload(StringDecoder.decode(-1841112223779956L, ids) + item2.title);
                    return false;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        }
        // Removes the item's title from the favourites registry and shows a toast. A null title
        // does nothing.
        if (id == R.id.menu_video_row_overflow_online_remove_favorite) {
            String title = ((VideoRowPresenter) ((PlayerCallbacks) row.controller)).item.item.title;
            if (title != null) {
                AppState.services.getClass();
                ((ObserverRegistry) AppServices.sharedService().favorites).removeItem(title);
                Toast.makeText(row.getContext(), StringDecoder.decode(-1841245367766132L, ids), Toast.LENGTH_SHORT).show();
                return false;
            }
            return false;
        }
        // Adding a favourite moves the title to the front of the favourites registry and shows a
        // toast. A null title does nothing.
        if (id == R.id.menu_video_row_overflow_online_add_favorite) {
            String title2 = ((VideoRowPresenter) ((PlayerCallbacks) row.controller)).item.item.title;
            if (title2 != null) {
                AppState.services.getClass();
                ((ObserverRegistry) AppServices.sharedService().favorites).moveToFront(title2);
                Toast.makeText(row.getContext(), StringDecoder.decode(-1841369921817716L, ids), Toast.LENGTH_SHORT).show();
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Plays videoId on the active player after counting the play in shared preferences.
     */
    public void playVideo(String videoId) {
        Object object;
        try {
            SharedPreferences prefs = AppState.getPreferences();
            String[] table = StringDecoder.table;
            String prefKey = StringDecoder.decode(-1823816390478964L, table);
            // The stored counter is read, then written back one higher. commit writes
            // synchronously on the calling thread. Example: a stored 4 is written as 5, and 4 is
            // compared with the configured number.
            int count = prefs.getInt(prefKey, 0);
            AppState.getPreferences().edit().putInt(StringDecoder.decode(-1823863635119220L, table), count + 1).commit();
            String configKey = StringDecoder.decode(-1823910879759476L, table);
            String fallback = StringDecoder.decode(-1823953829432436L, table);
            // The configured value is parsed with Integer.parseInt, so a non-numeric value throws
            // here. That error is reported and playback still goes ahead.
            if (count == Integer.parseInt(AppUtils.getPref(configKey, fallback))) {
                HomeActivity activity = HomeActivity.instance;
                activity.getClass();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(null, e);
        }
        if (AppState.externalPlayer) {
            try {
                // External player: the first queue entry whose URI contains videoId becomes
                // current and plays. When none matches, nothing changes.
                List queue = HomeActivity.instance.playbackController.queue.getItems();
                Iterator iterator = queue.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        object = null;
                        break;
                    }
                    object = iterator.next();
                    if (((RetryPolicy) object).getUri().contains(videoId)) {
                        break;
                    }
                }
                RetryPolicy entry = (RetryPolicy) object;
                if (entry != null) {
                    HomeActivity.instance.playbackController.setCurrent(entry);
                    HomeActivity.instance.playbackController.play();
                }
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        CommentsController controller = (CommentsController) this.target;
        int videoPlaybackMode = controller.mode;
        // On the player screen the id goes to the player view's loadVideo. The floating player
        // loads it through its own player.
        if (videoPlaybackMode == 0 || videoPlaybackMode == 1 || (AppState.detailPlayerEnabled && AppState.detailPlayerActive)) {
            PlayerActivityPlayerView playerView = screenPlayer(controller);
            if (playerView == null) {
                return;
            }
            PlayerView playerView2 = playerView.playerView;
            playerView2.getClass();
            playerView2.loadVideo(videoId);
            return;
        }
        if (videoPlaybackMode == 2 || videoPlaybackMode == 3) {
            FloatingPlayerView floatingPlayerView = ((FloatingPlayerController) controller.floatingController).floatingView;
            if (floatingPlayerView != null) {
                floatingPlayerView.getPlayer().load(videoId);
            }
        }
    }

    @Override
    public void onResult(String result) {
        switch (this.mode) {
            // Mode 4: finds the playlist named after the row's NamedList and saves a replacement
            // that keeps the name and items and puts result in the second field. Nothing is saved
            // when no playlist has that name.
            case 4: {
                DialogClickListener listener = (DialogClickListener) this.target;
                RowView row = listener.owner;
                ObserverRegistry repo = (ObserverRegistry) listener.item.lists;
                NamedList namedList = (NamedList) row.overflow;
                namedList.getClass();
                NamedList existing = repo.getPlaylist(namedList.name);
                if (existing != null) {
                    repo.savePlaylist(new NamedList(existing.name, result, existing.items));
                    return;
                }
                return;
            }
            default: {
                ItemActionsPresenter presenter = ((ShareReceiverHolder) this.target).activity.createShareController();
                ShareReceiverHolder holder = (ShareReceiverHolder) presenter.parent;
                // Default mode: a null result, or one whose AppUtils2.hashString value differs
                // from the StringDecoder constant, only finishes the share activity.
                if (result == null) {
                    holder.finishActivity();
                    return;
                } else if (!StringDecoder.decode(-1890822175263860L, StringDecoder.table).equals(AppUtils2.hashString((NoOpListener) presenter.target, result))) {
                    holder.finishActivity();
                    return;
                } else {
                    // On a match, a StringDecoder-named boolean preference is set to true (apply
                    // saves it asynchronously), then the home screen starts, and only then does
                    // the share activity finish.
                    SharedPreferences.Editor editor = ((SharedPreferences) presenter.favorites).edit();
                    editor.putBoolean(StringDecoder.decode(-1890998268922996L, StringDecoder.table), true);
                    editor.apply();
                    HomeNavigator.start(HomeActivity.launchSource, holder.activity);
                    holder.finishActivity();
                    return;
                }
            }
        }
    }

    /**
     * Writes the chosen text into the download-sizes label of either card type.
     */
    @Override
    public void onSelect(String selectedType) {
        switch (this.mode) {
            case 18:
                ((VideoHorizontalCardView) this.target).downloadingSizes.setText(selectedType);
                return;
            default:
                ((VideoHorizontalCardView2) this.target).downloadingSizesView.setText(selectedType);
                return;
        }
    }

    /**
     * Initialises the session and then opens the add-to-playlist screen for title, using the
     * card's context.
     */
    @Override
    public void onShare(String title) {
        switch (this.mode) {
            case 18: {
                ((VideoHorizontalCardView) this.target).getContext();
                AppUtils2.initSession();
                PlaylistsAddActivity.start(((VideoHorizontalCardView) this.target).getContext(), title);
                return;
            }
            default: {
                ((VideoHorizontalCardView2) this.target).getContext();
                AppUtils2.initSession();
                PlaylistsAddActivity.start(((VideoHorizontalCardView2) this.target).getContext(), title);
                return;
            }
        }
    }

    /**
     * Creates a VideoConstants, registers an ItemHolder around it with the network notifier, sends
     * the current network state, and returns the VideoConstants rather than the holder.
     */
    @Override
    public Object get() {
        Context context = ((ContextHolder) this.target).context;
        VideoConstants listener = new VideoConstants();
        ItemHolder item = new ItemHolder(listener);
        NetworkStateNotifier notifier = NetworkStateNotifier.instance;
        ArrayList lockListeners = notifier.listeners;
        // Registers the observer only once.
        synchronized (lockListeners) {
            Iterator iterator = notifier.listeners.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    notifier.listeners.add(new WeakReference(item));
                    break;
                }
                WeakReference ref = (WeakReference) iterator.next();
                if (item.equals(ref.get())) {
                    break;
                }
            }
        }
        try {
            // The current network info is pushed right away, so the new listener does not wait for
            // the next change. Any failure here is ignored, and the listener is still returned.
            NetworkStateNotifier.instance.notifyNetworkChanged(((ConnectivityManager) context.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo());
        } catch (Exception e) {
        }
        return listener;
    }

    /**
     * DurationFilter drives durationSpinner, with mapping values 1 to 3 selecting rows 0 to 2. Any
     * other value throws NoWhenBranchMatchedException.
     */
    public void setFilter(DurationFilter sortEnum) {
        AdapterView spinner = ((SearchFilterView) target).durationSpinner;
        switch (SortEnumMappings.$EnumSwitchMapping$0[sortEnum.ordinal()]) {
            case 1:
                spinner.setSelection(0);
                return;
            case 2:
                spinner.setSelection(1);
                return;
            case 3:
                spinner.setSelection(2);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
