package app.ui3;

import ai.MediaSession;

/**
 * A listener in CommentsController's modeListeners: the session that is refreshed when the
 * playback mode changes.
 */
public final class ModeListener {
    public final MediaSession session;

    public ModeListener(MediaSession session) {
        this.session = session;
    }
}
