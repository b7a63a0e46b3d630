/*
 * Rebuilds MusicService's playing and original queues from two database tables and a saved queue
 * index, then restores the in-track position and publishes the queue to the media session. Both
 * tables are read in full before any check. Nothing changes unless the playing list is non-empty,
 * both lists have the same size and a saved index exists.
 */
package app.player.audio

import app.ui3.AppContext
import code.neon.app.musicplayer.service.MusicService
import com.rennolix.mp4mp3.videodownloader.R
import data.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.DatabaseProvider
import strings.StringDecoder
import util.MediaUtil

class RestoreQueueAction(private val musicService: MusicService) {

    suspend fun run() {
        val queue = DatabaseHelper.readSongs(
            DatabaseProvider.get(musicService).readableDatabase.query(
                StringDecoder.decode(-340609564347508L, StringDecoder.keys),
                null as Array<String?>?,
                null,
                null as Array<String?>?,
                null,
                null,
                null as String?
            )
        )
        val cursor2 = DatabaseProvider.get(musicService).readableDatabase.query(
            StringDecoder.decode(-340506485132404L, StringDecoder.keys),
            null as Array<String?>?,
            null as String?,
            null as Array<String?>?,
            null as String?,
            null as String?,
            null as String?
        )
        val original = DatabaseHelper.readSongs(cursor2)
        // Both prefs default to -1 when absent; the in-track value is passed on without any check.
        val queuePosition = AppContext.prefs().getInt(StringDecoder.decode(-257334443445364L, StringDecoder.keys), -1)
        val queuePositionInTrack = AppContext.prefs().getInt(StringDecoder.decode(-257373098151028L, StringDecoder.keys), -1)

        if (queue.size <= 0) {
            return
        }
        // A size mismatch, such as 5 queued songs against 4 original ones, leaves the service
        // untouched.
        if (queue.size != original.size) {
            return
        }
        if (queuePosition != -1) {
            // New ArrayList copies are stored, so the service's lists are separate from the lists
            // just read.
            musicService.originalQueue = ArrayList(original)
            musicService.playingQueue = ArrayList(queue)
            musicService.queueIndex = queuePosition

            // The position restore runs on the Main dispatcher and is awaited, so notifyChange
            // below only runs after it.
            withContext(Dispatchers.Main) {
                RestorePositionAction(musicService, queuePositionInTrack).run()
            }
            musicService.notifyChange(StringDecoder.decode(-257450407562356L, StringDecoder.keys))

            // Both session updates are skipped when mediaSession is null.
            musicService.mediaSession?.let {
                it.a.a.setQueueTitle(musicService.getString(R.string.now_playing_queue))
            }

            musicService.mediaSession?.g(MediaUtil.toQueueItems(musicService.playingQueue))
        }
    }
}
