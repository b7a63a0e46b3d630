/*
 * Holds a PlaybackController for the playback parameter dialog that DialogConsumer opens.
 */
package app.player;

import app.core.PlaybackController;

public final class PlayerHolder {
    public final PlaybackController playback;

    public PlayerHolder(PlaybackController playbackController) {
        this.playback = playbackController;
    }
}
