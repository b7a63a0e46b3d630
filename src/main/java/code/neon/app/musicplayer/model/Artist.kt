package code.neon.app.musicplayer.model

/**
 * One artist of the music library: its id, its name, and whether it is an album artist (one that
 * albums are filed under) rather than a song's artist.
 */
data class Artist(
    val id: Long,
    val name: String,
    val isAlbumArtist: Boolean,
)
