package code.neon.app.musicplayer.model

/**
 * One genre of the music library: its name and how many songs it holds.
 */
data class Genre(
    val name: String,
    val songCount: Int,
)
