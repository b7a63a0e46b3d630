package code.neon.app.musicplayer.db

import code.neon.app.musicplayer.model.Song

/**
 * A song saved in a playlist: its row id, the id of the playlist that holds it and the song.
 */
data class SongEntity(
    val songPrimaryKey: Long,
    val playlistCreatorId: Long,
    val song: Song,
) : java.io.Serializable {
    /** The song's track number, by which a playlist's songs are ordered. */
    val trackNumber: Long get() = song.trackNumber
}

/** The song as an entry of the playlist [playlistId]. */
fun Song.toSongEntity(playlistId: Long) = SongEntity(0, playlistId, this)

/** The songs of the entries, in their order. */
fun List<SongEntity>.toSongs(): List<Song> = map { it.song }
