/*
 * Renames a playlist by its id through the playlist DAO of the repository's database, running in
 * the caller's coroutine.
 */
package app.musicplayer.tasks

import kotlinx.coroutines.CoroutineScope

/**
 * Renames the playlist with the given id.
 */
class RenamePlaylistAction(
        private val viewModel: MusicViewModel,
    private val playListId: Long,
    private val name: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.repository
            .getMusicDatabase().getPlaylistDao()
            .renamePlaylist(playListId, name)
    }
}
