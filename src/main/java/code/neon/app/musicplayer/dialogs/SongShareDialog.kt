package code.neon.app.musicplayer.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog.DialogClickHandler
import code.neon.app.musicplayer.model.Song
import com.rennolix.mp4mp3.videodownloader.R

/**
 * Asks how to share the song of its arguments ([EXTRA_SONG]): its audio file, a line saying what
 * is playing, or a story card; [DialogClickHandler] starts the share.
 */
class SongShareDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("DEPRECATION")
        val song = arguments?.getSerializable(EXTRA_SONG) as Song?
        val listening = song?.let { getString(R.string.currently_listening_to_x_by_x, it.title, it.artistName) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.what_do_you_want_to_share)
            .setItems(
                arrayOf(getString(R.string.the_audio_file), "\u201C$listening\u201D", getString(R.string.share_to_stories)),
                DialogClickHandler(this, song, listening, 1),
            )
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val EXTRA_SONG = "extra_song"
    }
}
