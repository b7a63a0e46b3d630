/*
 * Opens the add-to-playlist dialog for a list of songs. It resolves RepositoryHolder from Koin and
 * reads the playlists in the caller's coroutine context, then builds and shows the dialog on
 * Dispatchers.Main.
 */
package app.musicplayer.playlist

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import code.neon.app.musicplayer.dialogs.AddToPlaylistDialog
import code.neon.app.musicplayer.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import repository.RepositoryHolder
import strings.StringDecoder

class AddSongsToPlaylistFlow(
    private val songs: List<Song>,
    private val activity: FragmentActivity
) {
    suspend fun execute() {
        val repository = GlobalContext.get().get<Any>(RepositoryHolder::class, null, null) as RepositoryHolder
        val playlists = repository.getPlaylists()
        withContext(Dispatchers.Main) {
            val dialog = AddToPlaylistDialog()
            // The songs list is passed as given under the same keys the single-song flow uses, so
            // one dialog handles both.
            dialog.arguments = bundleOf(
                StringDecoder.decode(-90801381510260L, StringDecoder.table) to songs,
                StringDecoder.decode(-90852921117812L, StringDecoder.table) to playlists)
            // This fragment tag differs from the single-song flow's tag, so the fragment manager
            // can tell the two dialogs apart.
            dialog.show(activity.supportFragmentManager, StringDecoder.decode(-206138433277044L, StringDecoder.table))
        }
    }
}
