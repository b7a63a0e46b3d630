package playback

import android.media.MediaPlayer

/** A player whose sound fades in and out: AnimatorUpdateDispatcher kind 6 sets each step's volume. */
class FadePlayer(private val player: MediaPlayer) {

    /** Sets both channels to [volume], from 0 (silent) to 1 (full). */
    fun setVolume(volume: Float) = player.setVolume(volume, volume)
}
