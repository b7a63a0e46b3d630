package core;

import app.core.PlaybackController;
import app.core.StreamHistoryEntry;
import app.queue.PlayerState2;
import functions.Consumer;

/**
 * Starts the queue once its current stream's saved state is looked up, with the settings that the
 * service was handed. Kind 0 takes the state found and resumes the stream where it was left; kind 1
 * takes the lookup's error and starts it from where it is.
 */
public final class PlaybackStep implements Consumer {
    public final PlaybackController controller;
    public final PlayerState2 queue;
    public final int repeatMode;
    public final float speed;
    public final float pitch;
    public final boolean skipSilence;
    public final boolean playWhenReady;
    public final boolean flag;
    public final int kind;

    public PlaybackStep(PlaybackController controller, PlayerState2 queue, int repeatMode, float speed, float pitch, boolean skipSilence, boolean playWhenReady, boolean flag, int kind) {
        this.controller = controller;
        this.queue = queue;
        this.repeatMode = repeatMode;
        this.speed = speed;
        this.pitch = pitch;
        this.skipSilence = skipSilence;
        this.playWhenReady = playWhenReady;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            queue.getCurrentItem().position = ((StreamHistoryEntry) value).elapsed;
        }
        controller.applyPlayback(queue, repeatMode, speed, pitch, skipSilence, playWhenReady, flag);
    }
}
