package code.neon.app.musicplayer.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.musicplayer.tasks.LibraryViewModel
import app.musicplayer.tasks.PlaylistDeleteAction
import app.musicplayer.tasks.PlaylistTab
import app.playlist.args.ArgumentLookup
import code.neon.app.musicplayer.db.PlaylistEntity
import com.rennolix.mp4mp3.videodownloader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Asks before deleting the playlists of its arguments ([EXTRA_PLAYLISTS]); [PlaylistDeleteAction] deletes them. */
class DeletePlaylistDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("UNCHECKED_CAST")
        val playlists = ArgumentLookup(this, EXTRA_PLAYLISTS, 2).invoke() as List<PlaylistEntity>
        val viewModel = ViewModelProvider(requireActivity(), LibraryViewModel.Factory(requireContext()))[LibraryViewModel::class.java]
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_playlist_title)
            .setMessage(playlists.joinToString { it.playlistName })
            .setPositiveButton(R.string.action_delete) { _, _ ->
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    PlaylistDeleteAction(viewModel, playlists).run { invoke() }
                    viewModel.reload(PlaylistTab.Playlists)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val EXTRA_PLAYLISTS = "extra_playlists"
    }
}
