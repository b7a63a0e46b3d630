package code.neon.app.musicplayer.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import app.dialog.AddToPlaylistOwnerLambda
import app.dialog.DialogActivityLambda
import app.musicplayer.tasks.LibraryViewModel
import app.musicplayer.tasks.MusicViewModel
import app.playlist.args.ArgumentLookup
import app.strings.EncodedStrings
import code.neon.app.musicplayer.model.Song
import com.rennolix.mp4mp3.videodownloader.R
import utils.showToast

/**
 * Asks for a playlist's name and creates the playlist with the songs of its arguments (none when
 * it is opened without songs).
 */
class CreatePlaylistDialog : DialogFragment() {
    private val viewModelLazy = ViewModelLazy(
        MusicViewModel::class,
        AddToPlaylistOwnerLambda(DialogActivityLambda(this)),
        { LibraryViewModel.Factory(requireContext()) },
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("UNCHECKED_CAST")
        val songs = ArgumentLookup(this, EncodedStrings.decode(-92708346989684L, EncodedStrings.table), 1).invoke()
            as? List<Song> ?: emptyList()
        val view = layoutInflater.inflate(R.layout.dialog_playlist, null)
        val nameView = view.findViewById<EditText>(R.id.playlist_name_edit_text)!!
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.new_playlist_title)
            .setView(view)
            .setPositiveButton(R.string.create_action) { _, _ ->
                val name = nameView.text.toString().trim()
                if (name.isEmpty()) {
                    showToast(requireContext(), 0, getString(R.string.playlist_name_empty))
                } else {
                    viewModelLazy.value.addToPlaylist(requireContext().applicationContext, name, songs)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
