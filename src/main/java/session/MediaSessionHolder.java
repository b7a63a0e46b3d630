package session;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * Holds the media session's token once it is handed over.
 */
public class MediaSessionHolder {
    public MediaSessionCompat.Token token;
}
