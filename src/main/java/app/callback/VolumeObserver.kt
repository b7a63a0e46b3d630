/*
 * Watches system setting changes and reports the music stream's current and maximum volume to a
 * callback, but only when the current level differs from the last one seen.
 */
package app.callback

import android.database.ContentObserver
import android.media.AudioManager
import android.net.Uri
import android.os.Handler

internal class VolumeObserver(
    handler: Handler,
    audioManager: AudioManager,
    listener: IntPairCallback) :
    ContentObserver(handler) {

    private val audioManager: AudioManager? = audioManager
    private val streamType: Int = AudioManager.STREAM_MUSIC
    private val listener: IntPairCallback? = listener
    /**
     * Seeded at construction so a settings change that leaves volume unchanged reports nothing.
     */
    private var lastVolume: Float = audioManager.getStreamVolume(streamType).toFloat()

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        if (audioManager == null || listener == null) return
        val type = streamType
        val max = audioManager.getStreamMaxVolume(type)
        val current = audioManager.getStreamVolume(type)
        val volume = current.toFloat()
        // Example: volume staying at 7 gives no callback; going from 7 to 8 calls onChanged(8,
        // max).
        if (volume != lastVolume) {
            lastVolume = volume
            listener.onChanged(current, max)
        }
    }
}
