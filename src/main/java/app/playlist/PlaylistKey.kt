package app.playlist

import code.neon.app.musicplayer.db.PlaylistWithSongs
import code.neon.app.musicplayer.db.toSongs

class PlaylistKey(
    val playlist: PlaylistWithSongs
) {

    /**
     * Note that the song of the [PlaylistWithSongs] is treated differently.
     * Means we only check if the list sizes is the same.
     */

    override fun equals(other: Any?): Boolean {
        if (other is PlaylistKey) {
            other.playlist.let {
                // Two keys are equal when the playlist id matches and the song counts match, so
                // adding or removing a song changes the key.
                return it.playlistEntity.playListId == playlist.playlistEntity.playListId &&
                        it.songs.toSongs().size == playlist.songs.toSongs().size
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val id = playlist.playlistEntity.playListId
        // Folds the 64-bit id into an int, e.g. id 5 gives 5; keeps hashCode consistent with
        // equals on id and song count.
        var result = (id xor (id ushr 32)).toInt()
        result = 31 * result + playlist.songs.size
        return result
    }
}
