package code.neon.app.musicplayer.db

/**
 * A saved playlist: its id in the music database and its name.
 */
data class PlaylistEntity(
    val playListId: Long,
    val playlistName: String,
) : java.io.Serializable

/**
 * A playlist with the songs that it holds.
 */
data class PlaylistWithSongs(
    val playlistEntity: PlaylistEntity,
    val songs: List<SongEntity>,
) : java.io.Serializable
