/*
 * Deletes the given playlist entities through the playlist DAO of the repository's MusicDatabase,
 * run as a suspend extension on a CoroutineScope.
 */
package app.musicplayer.tasks

import code.neon.app.musicplayer.db.PlaylistEntity
import data.MusicDatabase
import kotlinx.coroutines.CoroutineScope

class PlaylistDeleteAction(
    private val viewModel: LibraryViewModel,
    private val playlists: List<PlaylistEntity>,
) {
    suspend operator fun CoroutineScope.invoke() {
        (viewModel.repository.database as MusicDatabase).playlistDao.deletePlaylists(playlists)
    }
}
