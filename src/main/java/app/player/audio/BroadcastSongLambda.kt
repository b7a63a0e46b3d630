/*
 * Handles the song at the service's current position: a SongTask runs on the IO dispatcher, and a
 * broadcast is sent afterwards.
 */
package app.player.audio

import android.content.Intent
import code.neon.app.musicplayer.model.Song
import code.neon.app.musicplayer.service.MusicService
import coroutines.CoroutineBuilders
import coroutines.DispatcherHolder
import strings.StringDecoder
import ui.style.SongTask

class BroadcastSongLambda(private val service: MusicService) {
    suspend fun run() {
        val song: Song = service.getSongAt(service.position)
        // withContext suspends until the task finishes, so the broadcast is sent only after the
        // task completes.
        CoroutineBuilders.withContext(DispatcherHolder.io, SongTask(song, null))
        service.sendBroadcast(Intent(StringDecoder.decode(-258713127947380L, StringDecoder.table)))
    }
}
