/*
 * Runs a floating player overlay. The constructor inflates the container, binds the player view
 * and click listeners, reads the saved width from lazily created PlayerSettings and builds overlay
 * window params. updateLayoutParams sizes the window for three states: fullscreen, collapsed when
 * the current player is hidden, or a 16:9 box from widthDp. setExpanded and setFullscreen push the
 * result through the controller's WindowManager when their holders are set. Controls hide after a
 * delay posted on the seek bar, and every seek, progress or menu event restarts that delay. close
 * stops and releases the player, counts down the shared controller and notifies close listeners.
 */
package app.ui3;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.worker.DispatchTask;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import com.rennolix.mp4mp3.app.CustomSeekBar;
import com.rennolix.mp4mp3.app.PlayerFloatingView;
import com.rennolix.mp4mp3.app.PlayerService;
import com.rennolix.mp4mp3.videodownloader.R;
import ai.ObserverRegistry;
import app.ui3.PreferenceStore;
import core.PlayerSettings;
import strings.StringDecoder;

import java.util.ArrayList;

import kotlin.TypeCastException;

public final class FloatingPlayerView extends FrameLayout implements SeekListener, ProgressListener2 {
    /**
     * Built with this view as both arguments. getPlayer reads its owner for the edit-mode check
     * and its target as the MediaPlayerControls in use.
     */
    public final MultiTaskHandler playerHolder;

    public final PlayerViewUpdater playbackListener;

    public final PlayerViewUpdater touchListener;

    public final PlayerViewUpdater fastRewindListener;

    /**
     * Posted on the seek bar by scheduleHideControls, which first removes any pending post, so at
     * most one hide is queued at a time.
     */
    public final PlayerViewRunnable hideControlsTask;

    public final PlayerViewRunnable showControlsTask;

    public final ServiceLocator defaultSession;

    /**
     * Shared CommentsController from AppServices; close calls onClosed on each entry of its
     * listeners list.
     */
    public final CommentsController closeListeners;

    /** Told when the floating player closes (CommentsController.listeners). */
    public interface CloseListener {
        void onClosed();
    }

    public PlayerController playerController;

    /**
     * When set, setFullscreen applies the recomputed window params through its database's
     * WindowManager.
     */
    public DatabaseHolder fullscreenAnimation;

    /**
     * When set, setExpanded applies the recomputed window params through its database's
     * WindowManager.
     */
    public DatabaseHolder minimizeAnimation;

    public DatabaseHolder showAnimation;

    /**
     * When set, close posts a DispatchTask built with it 100 ms after hiding the view.
     */
    public DatabaseHolder hideAnimation;

    public Integer pendingPosition;

    public final View closeButton;

    public final View moreButton;

    public final ImageView playPauseButton;

    public final View bottomBackground;

    public final View bottomBackgroundGradient;

    public final View topBackground;

    public final View topBackgroundGradient;

    public final View containerView;

    public final TextView downloadingText;

    public final View progressBar;

    public final ImageView fullscreenButton;

    public final CustomSeekBar seekBar;

    public final TextView seekBarText;

    public final ImageView audioButton;

    public final EmptyMarkerB playerView;

    public final WindowManager windowManager;

    /**
     * Starts true, and setControlsVisible skips all view updates when the requested state already
     * equals it.
     */
    public boolean controlsVisible;

    /**
     * Floating width in dp, read from PlayerSettings in the constructor and replaced by
     * onProgress(int). updateLayoutParams multiplies it by the system display density.
     */
    public int widthDp;

    /**
     * Scales the seek fraction in onProgress(float) before the seek-bar text is formatted.
     */
    public long durationMs;

    /**
     * Selects the full-size branch in updateLayoutParams and the exit icon in setFullscreen.
     */
    public boolean isFullscreen;

    public FloatingPlayerView(ContextThemeWrapper context, boolean isVideo) {
        super(context, null, 0);
        String[] table = StringDecoder.table;
        containerView = View.inflate(context, R.layout.view_player_floating_container, this);
        downloadingText = (TextView) containerView.findViewById(R.id.view_player_floating_container_downloading);
        progressBar = containerView.findViewById(R.id.view_player_floating_container_progress_bar);
        fullscreenButton = (ImageView) containerView.findViewById(R.id.view_player_floating_container_fullscreen);
        seekBar = (CustomSeekBar) containerView.findViewById(R.id.view_player_floating_container_seek_bar);
        seekBarText = (TextView) containerView.findViewById(R.id.view_player_floating_container_seek_bar_text_view);
        audioButton = (ImageView) containerView.findViewById(R.id.view_player_floating_container_audio);
        closeButton = containerView.findViewById(R.id.view_player_floating_container_close);
        moreButton = containerView.findViewById(R.id.view_player_floating_container_more);
        playPauseButton = (ImageView) containerView.findViewById(R.id.view_player_floating_container_play_pause);
        bottomBackground = containerView.findViewById(R.id.view_player_floating_container_bottom_background);
        bottomBackgroundGradient = containerView
                .findViewById(R.id.view_player_floating_container_bottom_background_gradient);
        topBackground = containerView.findViewById(R.id.view_player_floating_container_top_background);
        topBackgroundGradient = containerView
                .findViewById(R.id.view_player_floating_container_top_background_gradient);
        EmptyMarkerB content = (EmptyMarkerB) containerView
                .findViewById(R.id.view_player_floating_container_player_view);
        // The same inflated view is used as a PlayerFloatingView, and exoPreferred is set from
        // isVideo before its callbacks and player config are built.
        PlayerFloatingView floatingView = (PlayerFloatingView) content;
        floatingView.exoPreferred = isVideo;
        playerView = content;
        playbackListener = new PlayerViewUpdater(this);
        fastRewindListener = new PlayerViewUpdater(this);
        hideControlsTask = new PlayerViewRunnable(this, 1);
        showControlsTask = new PlayerViewRunnable(this, 0);
        touchListener = new PlayerViewUpdater(this);
        closeListeners = (CommentsController) AppServices.sharedService().commentsController;
        AppContainer appContainer = AppContainer.getInstance();
        MediaStreamHelper settingsHolder = appContainer.playerSettingsHolder;
        // Player settings are created lazily on first use.
        if (settingsHolder.source == null) {
            // The holder's target is the AppContainer whose application context opens the shared
            // preferences backing PlayerSettings.
            Context appContext = ((AppContainer) settingsHolder.target).appContext;
            SharedPreferences sharedPreferences = appContext
                    .getSharedPreferences(StringDecoder.decode(-1819942329977972L, table), 0);
            PreferenceStore newValue = new PreferenceStore(sharedPreferences);
            settingsHolder.source = new PlayerSettings(appContext, newValue);
        }
        PlayerSettings playerSettings = (PlayerSettings) settingsHolder.source;
        defaultSession = ServiceLocator.threadKey;
        // A null service throws TypeCastException, so windowManager is never null once
        // construction finishes.
        Object object = context.getSystemService(StringDecoder.decode(-1816764054178932L, table));
        if (object == null) {
            String message = StringDecoder.decode(-1816794118950004L, table);
            throw new TypeCastException(message);
        }
        windowManager = (WindowManager) object;
        playerHolder = new MultiTaskHandler(this, this);
        widthDp = playerSettings.floatingWidthDp;
        controlsVisible = true;
        // Each button gets an ActionClickListener2 with its own code: 0 more, 1 fullscreen, 2
        // close, 3 play/pause, 4 audio.
        moreButton.setOnClickListener(new ActionClickListener2(this, 0));
        fullscreenButton.setOnClickListener(new ActionClickListener2(this, 1));
        closeButton.setOnClickListener(new ActionClickListener2(this, 2));
        playPauseButton.setOnClickListener(new ActionClickListener2(this, 3));
        audioButton.setOnClickListener(new ActionClickListener2(this, 4));
        seekBar.listener = this;
        floatingView.primaryListener = new PlayerViewUpdater(this);
        floatingView.updatePlayerCallbacks(isVideo);
        floatingView.buildPlayerConfig();
        // This call needs widthDp to be read already. getLayoutParams is still null here, so the
        // overlay window params are created in this call.
        updateLayoutParams();
        // Controls start visible, and the first hide is scheduled 4800 ms out.
        scheduleHideControls(true);
    }

    public final MediaPlayerControls getPlayer() {
        MultiTaskHandler holder = playerHolder;
        // In the layout editor a new PlayerListenerAdapter(0) is returned instead of the holder's
        // target.
        if (((FloatingPlayerView) holder.owner).isInEditMode()) {
            return new PlayerListenerAdapter(0);
        }
        return (MediaPlayerControls) holder.target;
    }

    public final void close() {
        // The steps run in this order: stop, hide, an optional delayed callback, release, the
        // service count, then onClosed for each listener.
        getPlayer().stop();
        setVisibility(View.GONE);
        DatabaseHolder closeCallback = hideAnimation;
        if (closeCallback != null) {
            setVisibility(View.GONE);
            // The DispatchTask with code 17 is queued on this view to run 100 ms later.
            postDelayed(new DispatchTask(closeCallback, this, 17, false), 100L);
        }
        ((PlayerFloatingView) playerView).buildPlayerConfig().release();
        AppContainer appContainer = AppContainer.getInstance();
        app.wrap.PreferenceHolder controllerHolder = appContainer.floatingControllerHolder;
        // The controller is created on first use with a PlayerListenerAdapter(2) and kept in the
        // holder for later calls.
        if (controllerHolder.value == null) {
            Context appContext = ((AppContainer) controllerHolder.target).appContext;
            controllerHolder.value = new FloatingPlayerController(appContext, new PlayerListenerAdapter(2));
        }
        FloatingPlayerController controller = (FloatingPlayerController) controllerHolder.value;
        // The player service is told to stop once the last floating view is closed.
        if (--controller.pendingCount == 0) {
            Context serviceContext = controller.appContext;
            serviceContext.startService(new Intent(serviceContext, PlayerService.class)
                    .setAction(StringDecoder.decode(-1827411278105716L, StringDecoder.table)));
        }
        // The listeners list is cast without a check, so an entry that is not a CloseListener
        // fails here.
        for (CloseListener listener : (ArrayList<CloseListener>) closeListeners.listeners) {
            listener.onClosed();
        }
    }

    /**
     * With expand true this hides the current player, leaves fullscreen and scales this view to 0.
     * With false it shows the player and restores scale 1. Both paths then reapply window params
     * when minimizeAnimation is set.
     */
    public final void setExpanded(boolean expand) {
        EmptyMarkerB content = playerView;
        PlayerFloatingView floatingView = (PlayerFloatingView) content;
        // The hidden flag goes to whichever player (video or not) the config reports, before that
        // player is shown or hidden below.
        floatingView.getPlayerByType(floatingView.buildPlayerConfig().isVideo()).setHidden(expand);
        if (expand) {
            // Fullscreen is left first, so isFullscreen is false before the view shrinks.
            if (isFullscreen) {
                setFullscreen(false);
            }

            floatingView.getPlayerByType(floatingView.buildPlayerConfig().isVideo()).hide();
            setScaleX(0.0F);
            setScaleY(0.0F);
            AppContainer appContainer = AppContainer.getInstance();
            MediaStreamHelper settingsHolder = appContainer.playerSettingsHolder;
            if (settingsHolder.source == null) {
                Context appContext = ((AppContainer) settingsHolder.target).appContext;
                SharedPreferences sharedPreferences = appContext
                        .getSharedPreferences(StringDecoder.decode(-1819942329977972L, StringDecoder.table), 0);
                PreferenceStore newValue = new PreferenceStore(sharedPreferences);
                settingsHolder.source = new PlayerSettings(appContext, newValue);
            }

            PlayerSettings playerSettings = (PlayerSettings) settingsHolder.source;
            // Counts every collapse, and the notifications below are rebuilt right after the
            // increment.
            playerSettings.minimizedCount++;
            // Rebuild and repost the notification of every registered player service.
            for (TaskDispatcher listener : (ArrayList<TaskDispatcher>) playerSettings.listeners) {
                // Each listener's target is a PlayerService. Notifying with id 10 replaces that
                // service's earlier notification posted under the same id.
                PlayerService service = (PlayerService) listener.target;
                Notification notification = service.notification = service.notificationBuilder.build();
                service.notificationManager.notify(10, notification);
            }
        } else {
            floatingView.getPlayerByType(floatingView.buildPlayerConfig().isVideo()).show();
            setScaleX(1.0F);
            setScaleY(1.0F);
        }

        DatabaseHolder callback = minimizeAnimation;
        if (callback != null) {
            FloatingPlayerController manager = callback.database;
            WindowManager.LayoutParams windowParams = getWindowLayoutParams();
            boolean fullscreen = isFullscreen;
            PlayerFloatingView playerView2 = (PlayerFloatingView) content;
            // The collapsed state is read after the show or hide above, so the pushed params match
            // the new state.
            boolean isCollapsed = !playerView2.getPlayerByType(playerView2.buildPlayerConfig().isVideo()).isVisible();
            AppUtils2.applyFullscreen(this, windowParams, fullscreen, isCollapsed);
            manager.windowManager.updateViewLayout(this, windowParams);
        }
    }

    /**
     * The flag is set and the view re-sized first, so the window params pushed below already hold
     * the new width and height.
     */
    public final void setFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;
        updateLayoutParams();
        DatabaseHolder callback = fullscreenAnimation;
        if (callback != null) {
            FloatingPlayerController manager = callback.database;
            WindowManager.LayoutParams windowParams = getWindowLayoutParams();
            boolean fullscreen2 = isFullscreen;
            PlayerFloatingView floatingView = (PlayerFloatingView) playerView;
            boolean isCollapsed = !floatingView.getPlayerByType(floatingView.buildPlayerConfig().isVideo()).isVisible();
            AppUtils2.applyFullscreen(this, windowParams, fullscreen2, isCollapsed);
            manager.windowManager.updateViewLayout(this, windowParams);
        }

        int resId = isFullscreen ? R.drawable.ic_fullscreen_exit_white_24px
                : R.drawable.ic_fullscreen_white_24px;
        fullscreenButton.setImageResource(resId);
    }

    /** The player service's names for the two layouts: minimizing is setExpanded's shrink to nothing. */
    public final void minimize(boolean minimize) {
        setExpanded(minimize);
    }

    /** Maximizing is the full-screen layout. */
    public final void maximize(boolean maximize) {
        setFullscreen(maximize);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        getPlayer().onViewAttached();
    }

    @Override
    public final void onDetachedFromWindow() {
        getPlayer().onViewDetached();
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key codes 4 and 82 are tracked and consumed on key down; any other key returns
        // false.
        if (keyCode != 4 && keyCode != 82) {
            return false;
        } else {
            event.startTracking();
            return true;
        }
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing either tracked key leaves fullscreen, and the event still goes on to super.
        if (keyCode == 4 || keyCode == 82) {
            setFullscreen(false);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Events that super leaves unhandled go through KeyEvent.dispatch to this view's onKeyDown
        // and onKeyUp, using the view's dispatcher state so that startTracking takes effect.
        return super.dispatchKeyEvent(event) ? true
                : event.dispatch(this, getKeyDispatcherState(), this);
    }

    public final void updateLayoutParams() {
        int width;
        int height;
        // Fullscreen uses -1 for both sizes and drops the background.
        if (isFullscreen) {
            setBackground(null);
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            width = -1;
            height = -1;
        } else {
            PlayerFloatingView floatingView = (PlayerFloatingView) playerView;
            // A hidden current player gives a 0 by 0 window with no background.
            if (!floatingView.getPlayerByType(floatingView.buildPlayerConfig().isVideo()).isVisible()) {
                setBackground(null);
                width = 0;
                height = 0;
            } else {
                setBackgroundResource(R.drawable.shadow_1263);
                width = (int) (widthDp * Resources.getSystem().getDisplayMetrics().density);
                // Content area keeps a 16:9 ratio inside the horizontal padding.
                int contentHeight = (int) ((widthDp * Resources.getSystem().getDisplayMetrics().density
                        - getPaddingLeft() - getPaddingRight()) * 9.0F / 16.0F);
                // Example: widthDp 200 at density 2.0 with 8 px padding on every side gives width
                // 400, content (400-16)*9/16 = 216, and height 8+216+8 = 232.
                int withTop = getPaddingTop() + contentHeight;
                height = getPaddingBottom() + withTop;
            }
        }

        ViewGroup.LayoutParams layoutParams;
        // Window params are built only the first time. Later calls reuse the current params and
        // change only width and height.
        if (getLayoutParams() == null) {
            WindowManager.LayoutParams windowParams;
            // Overlay window type: 2038 on API 26+, 2007 before.
            if (Build.VERSION.SDK_INT >= 26) {
                windowParams = new WindowManager.LayoutParams(width, height, 2038, 16777224, -3);
                layoutParams = windowParams;
            } else {
                windowParams = new WindowManager.LayoutParams(width, height, 2007, 16777224, -3);
                layoutParams = windowParams;
            }

            // The translucent window animation is set once, when the params are created.
            windowParams.windowAnimations = android.R.style.Animation_Translucent;
        } else {
            layoutParams = getLayoutParams();
        }

        layoutParams.width = width;
        layoutParams.height = height;
        if (isFullscreen) {
            // Fullscreen clears all padding.
            setPadding(0, 0, 0, 0);
        }

        // The WindowManager is not updated here; onProgress(int) and the animation-holder paths
        // call updateViewLayout afterwards.
        setLayoutParams(layoutParams);
        requestLayout();
        invalidate();
    }

    public final void setControlsVisible(boolean visible) {
        View seekBarView = seekBar;
        if (!visible) {
            // Hiding cancels any pending hide task, so it cannot fire after a hide requested
            // directly.
            seekBarView.removeCallbacks(hideControlsTask);
        }

        // Visibility changes only on a real state change, and every control view and background
        // switches together between VISIBLE and GONE.
        if (controlsVisible != visible) {
            controlsVisible = visible;
            int visibility;
            if (visible) {
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }

            seekBarView.setVisibility(visibility);
            seekBarText.setVisibility(visibility);
            audioButton.setVisibility(visibility);
            playPauseButton.setVisibility(visibility);
            fullscreenButton.setVisibility(visibility);
            moreButton.setVisibility(visibility);
            closeButton.setVisibility(visibility);
            bottomBackground.setVisibility(visibility);
            bottomBackgroundGradient.setVisibility(visibility);
            topBackground.setVisibility(visibility);
            topBackgroundGradient.setVisibility(visibility);
        }
    }

    public final void scheduleHideControls(boolean immediate) {
        // Every reschedule shows the controls first.
        setControlsVisible(true);
        PlayerViewRunnable runnable = hideControlsTask;
        View seekBarView = seekBar;
        // With immediate true the delay is 4800 ms (the constructor's call); with false it is 3300
        // ms. Removing the task first keeps only one hide pending.
        if (immediate) {
            seekBarView.removeCallbacks(runnable);
            seekBarView.postDelayed(runnable, 4800L);
            return;
        }
        seekBarView.removeCallbacks(runnable);
        seekBarView.postDelayed(runnable, 3300L);
    }

    public final void showOverflowMenu(View anchor) {
        // Opening the menu restarts the hide timer.
        scheduleHideControls(false);
        String id = getPlayer().getId();
        // Without a player id, the service holder is filled on first use and no menu opens.
        if (id == null) {
            AppContainer appContainer = AppContainer.getInstance();
            ServiceHolder serviceHolder = appContainer.mutedStringProvider;
            if (serviceHolder.service == null) {
                serviceHolder.service = new ServiceLocator();
            }

            // The exception is created but not thrown.
            new IllegalStateException(StringDecoder.decode(-1816162758757492L, StringDecoder.table));
            return;
        }
        AppContainer appContainer2 = AppContainer.getInstance();
        // The id looks up the offline repository's download source, which is handed to the menu
        // handler below.
        DownloadSource downloadSource = appContainer2.getOfflineRepository().dao.findById(id);
        downloadSource.getStatus();
        Context ctx = getContext();
        // ObserverRegistry is the popup, built with the anchor and gravity 8388613. Its secondary
        // field is the MenuBuilder inflated below.
        ObserverRegistry popupMenu = new ObserverRegistry(ctx, anchor, 8388613);
        MenuBuilder menu = (MenuBuilder) popupMenu.secondary;
        // The debug menu resource is inflated in debugMode, and the download item, where present,
        // is enabled only in debugMode.
        new SupportMenuInflater(ctx).inflate(AppContainer.debugMode ? R.menu.menu_player_overflow_2
                : R.menu.menu_player_overflow, menu);
        MenuItem downloadItem = menu.findItem(R.id.menu_player_overflow_download);
        boolean debugMode = AppContainer.debugMode;
        if (downloadItem != null) {
            downloadItem.setEnabled(debugMode);
        }

        // VideoPlayerPresenter receives this view, the id and the download source to handle the
        // chosen item.
        popupMenu.store = new VideoPlayerPresenter(this, id, downloadSource);
        popupMenu.showMenu();
    }

    @Override
    public final void onSeekChanged(CustomSeekBar seekBar, boolean pressed) {
        // Each seek event restarts the hide timer. On release the player state is updated, and
        // playback resumes only if the current player is visible.
        scheduleHideControls(false);
        if (!pressed) {
            PlayerFloatingView floatingView = (PlayerFloatingView) playerView;
            floatingView.updatePlayerState(false);
            if (floatingView.getPlayerByType(floatingView.buildPlayerConfig().isVideo()).isVisible()) {
                floatingView.buildPlayerConfig().resume();
            }
        }
    }

    @Override
    public final void onProgress(float progress) {
        scheduleHideControls(false);
        // Example: progress 0.25 with durationMs 200000 gives 0.25*200000/1000 = 50, which is
        // formatted for the text.
        String formattedTime = AppUtils2.formatTimestamp((long) (progress * durationMs / 1000.0F));
        seekBarText.setText(formattedTime);
    }

    @Override
    public final void onProgress(int percent) {
        // The value becomes the new width in dp. The layout is recomputed and pushed to the
        // WindowManager, which needs getLayoutParams to be non-null.
        widthDp = percent;
        updateLayoutParams();
        windowManager.updateViewLayout(this, getWindowLayoutParams());
    }

    @Override
    public final void onComplete() {
        // Completion restores the shown state at scale 1 through setExpanded(false).
        setExpanded(false);
    }

    /** Plays again the queue's entry at the current position (after the one that played was removed). */
    public final void reloadCurrent() {
        MediaPlayerControls player = getPlayer();
        // Players that are not a MediaQueueController are left alone.
        if (player instanceof MediaQueueController) {
            ((MediaQueueController) player).playCurrent(false);
        }
    }

    public final void playNext() {
        // next() is called only with the panel's auto-play switch on and its loop switch off.
        if (AppContext.autoPlayEnabled && !AppContext.loopEnabled) {
            getPlayer().next();
        }
    }

    /**
     * The stub is looked up by id in the container of the view held by fastRewindListener.
     */
    public final View getFastRewindView() {
        return fastRewindListener.view.containerView
                .findViewById(R.id.view_player_floating_container_fast_rewind_view_stub);
    }

    public final WindowManager.LayoutParams getWindowLayoutParams() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before updateLayoutParams has set params this throws TypeCastException. Otherwise the
        // cast needs them to be WindowManager.LayoutParams, which is what updateLayoutParams
        // creates.
        if (params == null) {
            throw new TypeCastException(StringDecoder.decode(-1816356032285812L, StringDecoder.table));
        }
        return (WindowManager.LayoutParams) params;
    }
}
