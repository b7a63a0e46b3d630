package app.musicplayer.tasks

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads from the repository's playlist source and emits the result to the collector.
 */
class PlaylistFlowCollector(
    private val viewModel: MusicViewModel
) {
    /**
     * Emits exactly once, and only after loadAll finishes; if loading fails, nothing is emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val playlist = viewModel.repository.getPlaylistSource().loadAll()
        collector.emit(playlist)
    }
}
