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
}
