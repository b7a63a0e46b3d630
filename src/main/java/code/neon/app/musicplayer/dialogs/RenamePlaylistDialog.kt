package code.neon.app.musicplayer.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import app.dialog.RenameDialogActivityLambda
import app.dialog.RenamePlaylistViewModelStoreLambda
import app.musicplayer.tasks.LibraryViewModel
import app.musicplayer.tasks.MusicViewModel
import app.musicplayer.tasks.RenamePlaylistAction
import app.playlist.args.ArgumentLookup
import code.neon.app.musicplayer.db.PlaylistEntity
import com.rennolix.mp4mp3.videodownloader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Renames the playlist of its arguments ([EXTRA_PLAYLIST]) to the name typed in. */
class RenamePlaylistDialog : DialogFragment() {
    private val viewModelLazy = ViewModelLazy(
        MusicViewModel::class,
        RenamePlaylistViewModelStoreLambda(RenameDialogActivityLambda(this)),
        { LibraryViewModel.Factory(requireContext()) },
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val playlist = ArgumentLookup(this, EXTRA_PLAYLIST, 4).invoke() as PlaylistEntity
        val view = layoutInflater.inflate(R.layout.dialog_playlist, null)
        val nameView = view.findViewById<EditText>(R.id.playlist_name_edit_text)!!
        nameView.setText(playlist.playlistName)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.rename_playlist_title)
            .setView(view)
            .setPositiveButton(R.string.action_rename) { _, _ ->
                val name = nameView.text.toString().trim()
                if (name.isNotEmpty()) {
                    val viewModel = viewModelLazy.value
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        RenamePlaylistAction(viewModel, playlist.playListId, name)(this)
                    }
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val EXTRA_PLAYLIST = "extra_playlist"
    }
}
