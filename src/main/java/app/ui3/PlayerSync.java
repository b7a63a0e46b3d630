/*
 * Keeps playback state in public fields and reports it to a PlayerView on the main thread.
 * syncWithPlayer checks the thread with a helper built on the main looper. On that thread it sends
 * rate and range to the view's progress callback, refreshes the view's listener only when the
 * playing flag changed, and copies pendingPlaying into reportedFlag.
 */
package app.ui3;

import android.os.Handler;
import android.os.Looper;

import com.rennolix.mp4mp3.app.PlayerView;

public final class PlayerSync {

    public boolean lastReportedPlaying;

    public final MediaStreamHelper mainThreadRunner;

    public final PlayerView playerView;

    public int state;

    public long positionMs;

    public long durationMs;

    public float playbackSpeed;

    public boolean playing;

    public boolean pendingPlaying;

    public boolean reportedFlag;

    public PlayerSync(PlayerView playerView) {
        this.playerView = playerView;
        this.lastReportedPlaying = false;
        this.reportedFlag = false;
        Looper mainLooper = Looper.getMainLooper();
        Thread mainThread = mainLooper.getThread();
        // The helper pairs the main thread with a Handler on its looper. When isCurrentThread is
        // false, syncWithPlayer posts to its source as a Handler.
        mainThreadRunner = new MediaStreamHelper(mainThread, new Handler(mainLooper), 10, false);
    }

    public final void syncWithPlayer() {
        MediaStreamHelper mainThreadRunner = this.mainThreadRunner;
        // Off the main thread the sync is reposted to the main looper.
        if (!mainThreadRunner.isCurrentThread()) {
            ActionTask postInput = new ActionTask(this, 11);
            ((Handler) mainThreadRunner.source).post(postInput);
        } else {
            PlayerView view = this.playerView;
            ProgressCallback callback = view.callback;
            if (callback != null) {
                callback.onRate(positionMs, this.durationMs, playbackSpeed);
                // The range call passes !playing, so a paused player reports true.
                view.callback.onRange(positionMs, this.durationMs, !this.playing);
            }

            // Example: two syncs with playing true fire onRefresh once, and a later false fires it
            // again.
            if (lastReportedPlaying != this.playing) {
                RefreshCallback listener = view.listener;
                if (listener != null) {
                    listener.onRefresh();
                }

                lastReportedPlaying = this.playing;
            }

            boolean reported = this.reportedFlag;
            boolean pending = this.pendingPlaying;
            if (reported != pending) {
                this.reportedFlag = pending;
            }
        }
    }
}
