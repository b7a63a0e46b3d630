package code.neon.app.musicplayer.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.musicplayer.tasks.LibraryViewModel
import app.musicplayer.tasks.PlaylistTab
import app.playlist.args.ArgumentLookup
import code.neon.app.musicplayer.db.SongEntity
import com.rennolix.mp4mp3.videodownloader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Asks before taking the playlist entries of its arguments ([EXTRA_SONGS]) out of their playlists. */
class RemoveSongFromPlaylistDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        @Suppress("UNCHECKED_CAST")
        val songs = ArgumentLookup(this, EXTRA_SONGS, 3).invoke() as List<SongEntity>
        val viewModel = ViewModelProvider(requireActivity(), LibraryViewModel.Factory(requireContext()))[LibraryViewModel::class.java]
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.remove_songs_from_playlist_title)
            .setMessage(songs.joinToString { it.song.title })
            .setPositiveButton(R.string.remove_action) { _, _ ->
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.repository.getMusicDatabase().playlistDao.deleteSongsFromPlaylist(songs)
                    viewModel.reload(PlaylistTab.Playlists)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        const val EXTRA_SONGS = "extra_songs"
    }
}
