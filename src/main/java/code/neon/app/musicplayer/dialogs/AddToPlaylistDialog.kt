package code.neon.app.musicplayer.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import app.dialog.AddToPlaylistActivityLambda
import app.dialog.AddToPlaylistViewModelStoreLambda
import app.dialog.DialogClickHandler
import app.musicplayer.tasks.LibraryViewModel
import app.musicplayer.tasks.MusicViewModel
import code.neon.app.musicplayer.db.PlaylistWithSongs
import code.neon.app.musicplayer.model.Song
import com.rennolix.mp4mp3.videodownloader.R
import strings.StringDecoder

/**
 * Lists the playlists to add the songs of its arguments to, after a first item that opens
 * [CreatePlaylistDialog] with them; [DialogClickHandler] handles the choice.
 */
class AddToPlaylistDialog : DialogFragment() {
    @JvmField
    val viewModelLazy: Lazy<MusicViewModel> = ViewModelLazy(
        MusicViewModel::class,
        AddToPlaylistViewModelStoreLambda(AddToPlaylistActivityLambda(this)),
        { LibraryViewModel.Factory(requireContext()) },
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val table = StringDecoder.table
        val arguments = requireArguments()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val songs = arguments.getSerializable(StringDecoder.decode(-90801381510260L, table)) as List<Song>
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val playlists = arguments.getSerializable(StringDecoder.decode(-90852921117812L, table)) as List<PlaylistWithSongs>
        // Item 0 is the new playlist entry, so the names line up with the dialog's items.
        val playlistNames = arrayListOf(getString(R.string.action_new_playlist))
        playlists.mapTo(playlistNames) { it.playlistEntity.playlistName }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.add_playlist_title)
            .setItems(playlistNames.toTypedArray(), DialogClickHandler(this, songs, playlistNames, 0))
            .create()
    }
}
