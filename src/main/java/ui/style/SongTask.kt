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
        // The running app's music database (the library's repository opens the same file), opened by one
        // song at a time: two first opens at once would both create its tables.
        val database = MusicDatabase(AppContext.getContext(), "music.db")
        try {
            synchronized(SongTask::class.java) { database.historyDao.insertSongInHistory(song, System.currentTimeMillis()) }
        } finally {
            database.close()
        }
        onDone?.invoke()
    }
}
