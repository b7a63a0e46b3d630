/*
 * Saves the song entities to the repository's MusicDatabase, then reloads the Playlists tab so the
 * reload sees the saved songs.
 */
package app.musicplayer.tasks

import code.neon.app.musicplayer.db.SongEntity
import data.MusicDatabase
import kotlinx.coroutines.CoroutineScope

class SongsSaveAction(
    private val viewModel: LibraryViewModel,
    private val songs: List<SongEntity>
) {
    suspend operator fun CoroutineScope.invoke() {
        (viewModel.repository.database as MusicDatabase).saveSongs(songs)
        viewModel.reload(PlaylistTab.Playlists)
    }
}
