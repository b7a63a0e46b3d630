package app.musicplayer.tasks

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.playlist.PlaylistKey
import code.neon.app.musicplayer.db.PlaylistEntity
import code.neon.app.musicplayer.db.PlaylistWithSongs
import code.neon.app.musicplayer.db.toSongEntity
import code.neon.app.musicplayer.model.Song
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.RepositoryHolder

/**
 * The music library's playlists and history: the tasks save, rename and delete playlists in the
 * music database and load or clear the history of played songs.
 */
@RunWith(RobolectricTestRunner::class)
class PlaylistTasksTest {
    private val viewModel = LibraryViewModel(RepositoryHolder(RuntimeEnvironment.getApplication()))
    private val dao = viewModel.repository.getMusicDatabase().playlistDao

    private fun song(id: Long) = Song(id, "Song $id", id, 2020, 1000, "/music/$id.mp3", 0, 0, "", 0, "", "", "", "")

    @Test
    fun aPlaylistIsFilledRenamedAndDeleted() = runBlocking {
        val id = dao.createPlaylist(PlaylistEntity(0, "Road"))
        SongsSaveAction(viewModel, listOf(song(1), song(2)).map { it.toSongEntity(id) }).run { invoke() }
        shadowOf(Looper.getMainLooper()).idle()
        val saved = viewModel.playlists.value!!.single()
        assertEquals("Road", saved.playlistEntity.playlistName)
        assertEquals(listOf(song(1), song(2)), saved.songs.map { it.song })

        RenamePlaylistAction(viewModel, id, "Night")(this)
        val loaded = flow { PlaylistFlowCollector(viewModel)(this) }.first() as List<*>
        assertEquals("Night", (loaded.single() as PlaylistWithSongs).playlistEntity.playlistName)

        PlaylistDeleteAction(viewModel, listOf(PlaylistEntity(id, "Night"))).run { invoke() }
        assertTrue(viewModel.repository.getPlaylists().isEmpty())
    }

    @Test
    fun historyLoadsLatestFirstAndAClearKeepsTheRemovedRows() = runBlocking {
        HistoryLoader(viewModel)(this)
        assertNull(viewModel.getSongs().value)

        val history = viewModel.repository.getMusicDatabase().historyDao
        history.insertSongInHistory(song(1), 100)
        history.insertSongInHistory(song(2), 200)
        history.insertSongInHistory(song(1), 300)
        HistoryLoader(viewModel)(this)
        assertEquals(listOf(song(1), song(2)), viewModel.getSongs().value)

        HistoryClearAction(viewModel).run { invoke() }
        assertEquals(listOf(song(1), song(2)), viewModel.clearedHistory.map { it.song })
        assertTrue(viewModel.getHistory().isEmpty())
    }

    @Test
    fun playlistKeysMatchOnIdAndSongCount() {
        val playlist = PlaylistEntity(7, "Road")
        val one = PlaylistKey(PlaylistWithSongs(playlist, listOf(song(1).toSongEntity(7))))
        val other = PlaylistKey(PlaylistWithSongs(PlaylistEntity(7, "Renamed"), listOf(song(2).toSongEntity(7))))
        val two = PlaylistKey(PlaylistWithSongs(playlist, listOf(song(1), song(2)).map { it.toSongEntity(7) }))
        assertEquals(one, other)
        assertEquals(one.hashCode(), other.hashCode())
        assertNotEquals(one, two)
        assertNotEquals(one, PlaylistKey(PlaylistWithSongs(PlaylistEntity(8, "Road"), listOf(song(1).toSongEntity(8)))))
    }
}
