package core;

import com.rennolix.mp4mp3.app.PlayerService;

/**
 * The player service's listener on the media session: the service adds it to the session's
 * listeners when it is created and removes it when it is destroyed.
 */
public final class QueueListener {
    public QueueListener(PlayerService service) {
    }
}
