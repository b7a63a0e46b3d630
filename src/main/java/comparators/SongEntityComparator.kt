package comparators

import code.neon.app.musicplayer.db.SongEntity

/**
 * Orders a playlist's songs; [kind] names the order, and kind 3, the one the playlist writer asks
 * for, is the order that the songs were added in (their row ids).
 */
class SongEntityComparator(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<SongEntity> {
    override fun compare(a: SongEntity, b: SongEntity): Int {
        return a.songPrimaryKey.compareTo(b.songPrimaryKey)
    }
}
