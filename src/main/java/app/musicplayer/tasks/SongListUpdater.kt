package app.musicplayer.tasks

import code.neon.app.musicplayer.model.Song
import kotlinx.coroutines.CoroutineScope
import app.backup.PlaybackController

/**
 * Hands the song list to the [PlaybackController].
 */
class SongListUpdater(private val songs: List<Song>) {
    /**
     * This does not suspend. The update runs on the caller's thread.
     */
    operator fun invoke(scope: CoroutineScope) {
        PlaybackController.updateSongs(songs)
    }
}
