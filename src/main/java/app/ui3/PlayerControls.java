package app.ui3;

import app.ui.PendingRequest;

/**
 * Playback commands plus binding of the request to play.
 */
public interface PlayerControls {
    void play2();
    void pause2();
    void stop2();
    void bindData(PendingRequest VideoData);

    /** Releases the presenter when its view leaves the window: play2, which unregisters its listeners. */
    default void release() {
        play2();
    }
}
