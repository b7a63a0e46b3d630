package code.neon.app.musicplayer.dialogs

import androidx.fragment.app.DialogFragment

/** Holds the playlist entries of its arguments ([EXTRA_SONGS]), which ArgumentLookup kind 3 reads. */
class RemoveSongFromPlaylistDialog : DialogFragment() {

    companion object {
        const val EXTRA_SONGS = "extra_songs"
    }
}
