package code.neon.app.musicplayer.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.dialog.WritePlaylistCoroutine
import app.playlist.args.ArgumentLookup
import code.neon.app.musicplayer.db.PlaylistWithSongs
import com.rennolix.mp4mp3.videodownloader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the playlist of its arguments ([EXTRA_PLAYLIST]) as an M3U file where the user picks;
 * [WritePlaylistCoroutine] writes it and dismisses the dialog.
 */
class SavePlaylistDialog : DialogFragment() {
    private val createDocument = registerForActivityResult(ActivityResultContracts.CreateDocument("audio/x-mpegurl")) { uri ->
        if (uri == null) dismiss() else save(uri)
    }

    private val playlist: PlaylistWithSongs
        get() = ArgumentLookup(this, EXTRA_PLAYLIST, 5).invoke() as PlaylistWithSongs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            createDocument.launch(playlist.playlistEntity.playlistName + ".m3u")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.save_playlist_title)
            .setMessage(playlist.playlistEntity.playlistName)
            .create()
    }

    /** Writes the playlist to the picked file off the main thread. */
    fun save(uri: Uri) {
        val outputStream = requireContext().contentResolver.openOutputStream(uri) ?: return dismiss()
        val playlist = playlist
        lifecycleScope.launch(Dispatchers.IO) {
            WritePlaylistCoroutine(outputStream, playlist, this@SavePlaylistDialog, uri).write()
        }
    }

    companion object {
        const val EXTRA_PLAYLIST = "extra_playlist"
    }
}
