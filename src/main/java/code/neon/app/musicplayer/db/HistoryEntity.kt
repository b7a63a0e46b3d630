package code.neon.app.musicplayer.db

import code.neon.app.musicplayer.model.Song

/**
 * A played song and when it was last played, in milliseconds since the epoch.
 */
data class HistoryEntity(
    val song: Song,
    val timePlayed: Long,
)

fun HistoryEntity.toSong(): Song = song
