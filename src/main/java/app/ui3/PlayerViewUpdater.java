/*
 * Pushes player state into a FloatingPlayerView. Progress updates move the seek bar, the
 * elapsed-time text and an optional PlayerController. Play-state updates swap the play or pause
 * icon and advance to the next item when playback has reached the end. notifyListeners dispatches
 * the controller's tasks in list order.
 */
package app.ui3;

import android.view.View;

import com.rennolix.mp4mp3.app.CustomSeekBar;
import com.rennolix.mp4mp3.videodownloader.R;

public final class PlayerViewUpdater {
    public final FloatingPlayerView view;

    public PlayerViewUpdater(FloatingPlayerView view) {
        this.view = view;
    }

    /**
     * Dispatches every task in the controller's listeners list. It does nothing if no DatabaseHolder
     * is set.
     */
    public void notifyListeners() {
        DatabaseHolder db = this.view.showAnimation;
        if (db != null) {
            FloatingPlayerController controller = db.database;
            for (int i = 0; i < controller.listeners.size(); i++) {
                ((TaskDispatcher) controller.listeners.get(i)).dispatch();
            }
        }
    }

    public void onProgressUpdate(long positionMs, long durationMs, float bufferPercentage) {
        FloatingPlayerView view = this.view;
        view.durationMs = durationMs;
        CustomSeekBar seekBar = view.seekBar;
        // While the seek bar is pressed, the whole update is skipped so the thumb is not pulled
        // away from the finger; durationMs is still stored above.
        if (!seekBar.pressed) {
            // The fraction is clamped to 0..1: for example, 90000 ms of 60000 gives 1.5 and is
            // drawn as 1.0. Float division means a zero duration with a positive position gives
            // infinity, which also clamps to 1.0.
            seekBar.progress = Math.min(1.0F, Math.max(0.0F, (float) positionMs / durationMs));
            seekBar.invalidate();
            seekBar.setBufferProgress(bufferPercentage);
            // Elapsed text is built from whole seconds, so 61500 ms is formatted from 61.
            view.seekBarText.setText(AppUtils2.formatTimestamp(positionMs / 1000));
            PlayerController listener = view.playerController;
            if (listener != null) {
                listener.onProgress(positionMs, durationMs, bufferPercentage);
            }
        }
    }

    public void updatePlayState(long positionMs, long durationMs, boolean paused) {
        FloatingPlayerView view = this.view;
        if (paused) {
            view.playPauseButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
            // A pause at or past a nonzero duration counts as the end of the item and plays the
            // next one; a duration of 0 never advances.
            if (durationMs != 0 && positionMs >= durationMs) {
                view.playNext();
            }
            return;
        }
        view.playPauseButton.setImageResource(R.drawable.ic_pause_white_24dp);
    }

    public void setControlsVisible(boolean show) {
        int i = show ? View.VISIBLE : View.GONE;
        FloatingPlayerView playerView = this.view;
        playerView.downloadingText.setVisibility(i);
    }
}
