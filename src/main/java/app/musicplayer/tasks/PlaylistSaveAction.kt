/*
 * Saves the held playlist entities through MusicDatabase.savePlaylists on the repository's
 * database, run as a suspend extension on a CoroutineScope.
 */
package app.musicplayer.tasks

import code.neon.app.musicplayer.db.PlaylistEntity
import data.MusicDatabase
import kotlinx.coroutines.CoroutineScope

class PlaylistSaveAction(
    private val viewModel: LibraryViewModel,
    private val playlist: List<PlaylistEntity>,
) {
    suspend operator fun CoroutineScope.invoke() {
        (viewModel.repository.database as MusicDatabase).savePlaylists(playlist)
    }
}
