package app.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.video.VideoSize;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Optional;

import app.core.PagedSource;
import app.core.PlaybackController;
import app.databinding.PlayerView2;
import app.queue.QueueAdapter;
import app.touch.TouchHelper;

/**
 * The main video player's screen, one of the parts that the player core keeps while it plays:
 * the player's views bound to the core. It shows the video, hides its controls by itself after a
 * while, and opens the queue or the segments in its side panel.
 */
public final class PlayerEvent extends PlayerUiBase {
    /** How long the controls stay before they hide by themselves (the delay that a tap asks for). */
    static final long HIDE_DELAY = 2000L;

    public final PlayerView2 binding;
    /** What the service resets when it makes the screen: shown, attached, paused, dismissed, closed. */
    public boolean visible;
    public boolean active;
    public boolean paused;
    public boolean dismissed;
    public boolean closed;
    /** Prepared by the core, and not let go since. */
    public boolean ready;
    public boolean released;
    public boolean autoHide = true;
    /** While locked, a tap doesn't move the hiding of the controls. */
    public boolean locked;
    public boolean menuShown;
    public boolean queueVisible;
    public boolean segmentsVisible;
    public final PopupMenu qualityMenu;
    public final PopupMenu speedMenu;
    public final PopupMenu captionMenu;
    public QueueAdapter queueAdapter;
    public PagedSource segmentAdapter = new PagedSource();
    public TouchHelper touchHelper;
    private final Runnable hideAction = new PlayerAction(this, 1);

    public PlayerEvent(PlaybackController controller, PlayerView2 binding) {
        super(controller);
        this.binding = binding;
        qualityMenu = new PopupMenu(context, binding.qualityText);
        speedMenu = new PopupMenu(context, binding.overlay);
        captionMenu = new PopupMenu(context, binding.overlay);
    }

    /** The views, under the names that the Kotlin callers read. */
    public PlayerView2 getView() {
        return binding;
    }

    public PlayerView2 getPlayerView() {
        return binding;
    }

    public PlaybackController getPlayer() {
        return controller;
    }

    /** The queue or the segments panel is open. */
    public boolean getPanelActive() {
        return queueVisible || segmentsVisible;
    }

    /** Puts the video on the screen's surface and hands the screen's buttons to the player. */
    public void attach() {
        active = true;
        controller.player.setVideoSurfaceView(binding.surfaceView);
        binding.playPauseButton.setOnClickListener(v -> controller.togglePlayback());
        binding.queueButton.setOnClickListener(new PlayerClickListener(this, 2));
        binding.segmentsButton.setOnClickListener(new PlayerClickListener(this, 3));
        binding.previousButton.setOnClickListener(new PlayerClickListener(this, 4));
        binding.nextButton.setOnClickListener(new PlayerClickListener(this, 5));
        binding.root.setOnLongClickListener(new PlayerLongClickListener(this, 0));
    }

    /** Shows the screen with its controls, which then hide by themselves. */
    public void show() {
        visible = true;
        dismissed = false;
        binding.root.setVisibility(View.VISIBLE);
        binding.overlay.animate().cancel();
        binding.overlay.setAlpha(1f);
        binding.overlay.setVisibility(View.VISIBLE);
        resetHideTimer();
    }

    /** Lists the core's play queue in the queue panel. */
    public void bindQueue() {
        queueAdapter = new QueueAdapter(controller.queue);
    }

    /** The auto-hide ({@link PlayerAction} 1) runs: the controls go. */
    public void hide() {
        hideControls(0L, 0L);
    }

    /** Shown small: the screen isn't the one in front. */
    public boolean isMinimized() {
        return !visible;
    }

    /** Starts the auto-hide again from now. */
    public void resetHideTimer() {
        binding.root.removeCallbacks(hideAction);
        binding.root.postDelayed(hideAction, HIDE_DELAY);
    }

    /** Fades the controls out over duration ms, after delay ms. */
    public void hideControls(long duration, long delay) {
        binding.root.removeCallbacks(hideAction);
        View overlay = binding.overlay;
        overlay.animate().cancel();
        overlay.animate().alpha(0f).setStartDelay(delay).setDuration(duration)
                .withEndAction(() -> overlay.setVisibility(View.INVISIBLE)).start();
    }

    /** A tap on the screen: the controls hide over duration ms, after delay ms. */
    public void scheduleAutoHide(long duration, long delay) {
        hideControls(duration, delay);
    }

    /** Fades the play/pause button in (or out) over duration ms. */
    public void animatePlayPause(long duration, boolean show) {
        View button = binding.playPauseButton;
        button.animate().cancel();
        button.setVisibility(View.VISIBLE);
        button.setAlpha(show ? 0f : 1f);
        button.animate().alpha(show ? 1f : 0f).setDuration(duration).start();
    }

    /** Closes the queue or segments panel. */
    public void closePanel() {
        queueVisible = false;
        segmentsVisible = false;
        binding.panel.setVisibility(View.GONE);
        resetHideTimer();
    }

    /** The queue's list is redrawn with the position of the entry that plays. */
    public void updateQueueProgress(int position) {
        if (queueAdapter != null) {
            queueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The row of the segments panel that plays at the position: its rows (the streams that
     * getSegments gave) run one after another for their durations; past the end, the last row.
     */
    public int findSegmentIndex(long positionMs) {
        long end = 0L;
        for (int i = 0; i < segmentAdapter.items.size(); i++) {
            Object item = segmentAdapter.items.get(i);
            end += item instanceof ps.AudioTrack2 ? ((ps.AudioTrack2) item).getDuration() * 1000L : 0L;
            if (positionMs < end) {
                return i;
            }
        }
        return segmentAdapter.items.size() - 1;
    }

    /** The list's item touch listeners (RecyclerView's own mOnItemTouchListeners), which a panel clears. */
    static ArrayList itemTouchListeners(RecyclerView list) {
        try {
            Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
            field.setAccessible(true);
            return (ArrayList) field.get(list);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The activity that shows the screen, if its context is one. */
    public Optional<Activity> findActivity() {
        Context context = binding.root.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return Optional.of((Activity) context);
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return Optional.empty();
    }

    @Override
    public void onPlaying() {
        paused = false;
        new PlayerAction(this, 10).run();
    }

    @Override
    public void onPaused() {
        paused = true;
    }

    @Override
    public void onCompleted() {
        new PlayerAction(this, 2).run();
    }

    @Override
    public void onPrepared() {
        ready = true;
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        if (size.height > 0) {
            binding.surfaceView.setAspectRatio(size.width * size.pixelWidthHeightRatio / size.height);
        }
    }

    @Override
    public void onClosed() {
        closed = true;
        released = true;
        binding.root.removeCallbacks(hideAction);
        controller.player.clearVideoSurfaceView(binding.surfaceView);
    }
}
