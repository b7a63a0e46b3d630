/*
 * Starts MusicService with its own start action when one specific broadcast action arrives; any
 * other or null action is ignored.
 */
package app.player.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import code.neon.app.musicplayer.service.MusicService
import strings.StringDecoder

class ServiceStartReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != null && intent.action == StringDecoder.decode(-240931963341940L, StringDecoder.keys)) {
            val startIntent = Intent(context, MusicService::class.java)
            // The explicit intent targets MusicService by class and carries a different action
            // from the one received.
            startIntent.action = StringDecoder.decode(-241082287197300L, StringDecoder.keys)
            context.startService(startIntent)
        }
    }
}
