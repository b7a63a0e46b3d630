package app.musicplayer.tasks

import androidx.lifecycle.LiveDataScope
import data.PlaylistSource
import data.SongListSource

/**
 * Emits the sorted and converted song list selected by [type].
 * Types 0 and 2 pick the source; any other type emits nothing.
 *
 * @param type Which song list to emit.
 * @param viewModel The owning [LibraryViewModel].
 */
class SongListSaveAction(
    private val type: Int,
    private val viewModel: LibraryViewModel
) {
    /**
     * Runs inside a LiveData builder, so each invocation emits at most one converted list; a type
     * other than 0 or 2 leaves the LiveData without a new value.
     */
    suspend operator fun LiveDataScope<Any?>.invoke() {
        val holder = viewModel.repository
        when (type) {
            0 -> {
                val source = holder.songSource as SongListSource
                // Both branches sort with the same false flag before converting, so the two
                // sources are ordered alike.
                val sorted = source.sorter.sort(source.loadSongs(), false)
                emit(source.converter.convert(sorted))
            }
            2 -> {
                val source = holder.playlistSource as PlaylistSource
                val sorted = source.sorter.sort(source.loadSongs(), false)
                emit(source.converter.convert(sorted))
            }
        }

    }
}
