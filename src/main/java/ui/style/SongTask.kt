package ui.style

import app.ui3.AppContext
import code.neon.app.musicplayer.model.Song
import data.MusicDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Notes [song] as played now in the music database's history (a song played before moves up to
 * now); run off the main thread when the service moves to a song. [onDone], when given, runs after.
 */
class SongTask(private val song: Song, private val onDone: (() -> Unit)?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        database.historyDao.insertSongInHistory(song, System.currentTimeMillis())
        onDone?.invoke()
    }

    private companion object {
        /** One database for every song change, opened on the first. */
        val database by lazy { MusicDatabase(AppContext.getContext(), "music.db") }
    }
}
