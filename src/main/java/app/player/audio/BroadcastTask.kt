/*
 * Sends one of two fixed broadcasts from MusicService on an AsyncTask background thread; kind, set
 * at construction, picks which one, and doInBackground ignores its arguments and returns null.
 */
package app.player.audio

import android.content.Intent
import android.os.AsyncTask
import code.neon.app.musicplayer.service.MusicService
import strings.StringDecoder

class BroadcastTask(
    val musicService: MusicService,
    val kind: Int
) : AsyncTask<Any?, Any?, Any?>() {

    override fun doInBackground(vararg p0: Any?): Any? {
        when (kind) {
            // Only kind 0 sends the first broadcast; every other value, negative ones included,
            // sends the second.
            0 -> {
                musicService.sendBroadcast(Intent(StringDecoder.decode(-253340123860084L, StringDecoder.keys)))
            }
            else -> {
                musicService.sendBroadcast(Intent(StringDecoder.decode(-253645066538100L, StringDecoder.keys)))
            }
        }
        return null
    }
}
