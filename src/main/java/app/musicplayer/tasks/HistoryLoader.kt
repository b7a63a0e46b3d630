package app.musicplayer.tasks

import code.neon.app.musicplayer.db.toSong
import code.neon.app.musicplayer.model.Song
import kotlinx.coroutines.CoroutineScope

/**
 * Saves every history entry as a song and publishes the resulting song list.
 */
class HistoryLoader(
        private val viewModel: MusicViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An empty history returns early, so the current song list is left as it is, not cleared.
        if (viewModel.getHistory().isEmpty()) {
            return
        }

        val list = mutableListOf<Song>()

        for (entity in viewModel.getHistory()) {
            // Each entry is converted twice: once to be saved, once for the published list, which
            // keeps history order.
            viewModel.repository.saveSong(entity.toSong())
            list.add(entity.toSong())
        }

        viewModel.getSongs().value = list
    }
}
