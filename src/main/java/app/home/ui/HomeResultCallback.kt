/*
 * Delivers an asynchronously produced list to a holder, adapter or fragment, choosing the target
 * type and conversion by the kind code given at construction. The target is stored as Any and only
 * cast on delivery. A kind that does not match the target's real type therefore fails with
 * ClassCastException when the callback runs.
 */
package app.home.ui

import app.adapter2.ItemsHolder
import app.listeners.SongsHolder
import app.playlists.PlaylistsAdapter
import app.songs.SongsAdapter
import code.neon.app.musicplayer.db.SongEntity
import code.neon.app.musicplayer.db.toSong
import code.neon.app.musicplayer.fragments.songs.SongsFragment

class HomeResultCallback(
    val target: Any,
    val kind: Int
) : ((Any?) -> Unit) {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // Database entities are converted to songs before handing over; an element that is not
            // a SongEntity fails inside map.
            KIND_LIST_SONGS -> {
                val holder = target as SongsHolder
                holder.setSongs((value as List<SongEntity>).map { it.toSong() })
            }
            KIND_LIST -> {
                val adapter = target as ItemsHolder
                adapter.items = value as List<Any>
                // A full refresh is signalled because the whole list is replaced.
                adapter.notifyDataSetChanged()
            }
            KIND_LIST_SONGS_2 -> {
                val fragment = target as SongsFragment
                val l = value as List<*>
                // Both paths set songs, with an empty result replaced by a fresh emptyList(); a
                // null adapter skips the update through the safe call.
                if (l.isNotEmpty()) {
                    (fragment.adapter as SongsHolder?)?.setSongs(l)
                } else {
                    (fragment.adapter as SongsHolder?)?.setSongs(emptyList())
                }
            }
            KIND_LIST_SONGS_3 -> {
                val adapter = target as SongsAdapter
                adapter.updateItems(value as List<*>)
            }
            else -> {
                // Every kind outside 0 to 3 is treated as a PlaylistsAdapter update.
                val adapter = target as PlaylistsAdapter
                adapter.updateItems(value as List<*>)
            }
        }
    }

    private companion object {
        const val KIND_LIST = 0
        const val KIND_LIST_SONGS_2 = 1
        const val KIND_LIST_SONGS_3 = 2
        const val KIND_LIST_SONGS = 3
    }
}
