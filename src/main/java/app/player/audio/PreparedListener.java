/*
 * Bridges MediaPlayer preparation to a Function1 callback, which always receives Boolean.TRUE.
 */
package app.player.audio;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer mediaPlayer;
    public final Function1 callback;

    public PreparedListener(MediaPlayer mediaPlayer, Function1 callback) {
        this.mediaPlayer = mediaPlayer;
        this.callback = callback;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Unregistering first keeps a later prepare on the same player from calling the callback
        // again.
        mediaPlayer.setOnPreparedListener(null);
        Boolean value = Boolean.TRUE;
        callback.invoke(value);
    }
}
