package code.neon.app.musicplayer.model

/**
 * One album of the music library: its songs. Its title and artist are those of its
 * first song, or of an empty song when it has none.
 */
data class Album(
    val songs: List<Song>,
) {
    val title: String
        get() = safeGetFirstSong().albumName

    val artistName: String
        get() = safeGetFirstSong().artistName

    fun safeGetFirstSong(): Song = songs.firstOrNull() ?: Song.emptySong
}
