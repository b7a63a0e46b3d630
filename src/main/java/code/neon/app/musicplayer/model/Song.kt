package code.neon.app.musicplayer.model

/**
 * One song of the music library or of a search: where its audio is ([data], a file path or a
 * video id), its titles and its length in milliseconds. [type] "1" marks a song found online.
 */
data class Song(
    val id: Long,
    val title: String,
    val trackNumber: Long,
    val year: Int,
    val duration: Long,
    val data: String,
    val dateModified: Long,
    val albumId: Long,
    val albumName: String,
    val artistId: Int,
    val artistName: String,
    val composer: String,
    val albumArtist: String,
    val type: String,
) : java.io.Serializable {
    companion object {
        /** The song of an empty queue. */
        @JvmField
        val emptySong = Song(-1, "", -1, -1, -1, "", -1, -1, "", -1, "", "", "", "")
    }
}
