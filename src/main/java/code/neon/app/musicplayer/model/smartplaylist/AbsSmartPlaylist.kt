package code.neon.app.musicplayer.model.smartplaylist

import android.os.Parcelable
import code.neon.app.musicplayer.model.Song

/**
 * A playlist made by a rule rather than by hand, handed to the music service in an intent; it
 * lists its songs when asked.
 */
abstract class AbsSmartPlaylist : Parcelable {
    abstract fun songs(): List<Song>
}
