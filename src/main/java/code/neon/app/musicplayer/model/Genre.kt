package code.neon.app.musicplayer.model

/**
 * One genre of the music library: its id, its name and how many songs it holds.
 */
data class Genre(
    val id: Long,
    val name: String,
    val songCount: Int,
)
