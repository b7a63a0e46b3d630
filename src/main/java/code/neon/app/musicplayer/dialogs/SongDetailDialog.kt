package code.neon.app.musicplayer.dialogs

import androidx.fragment.app.DialogFragment

/**
 * The dialog about one song, which it is handed in its arguments; its callers show no more.
 */
class SongDetailDialog : DialogFragment()
