/*
 * Opens the add-to-playlist dialog for one song. It resolves RepositoryHolder from Koin's global
 * container and loads the playlists in the caller's coroutine context, then switches to the main
 * dispatcher to build and show the dialog.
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

class AddSongToPlaylistFlow(
    private val song: Song,
    private val activity: FragmentActivity
) {
    suspend fun execute() {
        val repository = GlobalContext.get().get<Any>(RepositoryHolder::class, null, null) as RepositoryHolder
        val playlists = repository.getPlaylists()
        // Fragment arguments and show() run on the main thread, so only this step moves to
        // Dispatchers.Main.
        withContext(Dispatchers.Main) {
            AddToPlaylistDialog().apply {
                // The song is wrapped in a one-element ArrayList, so the dialog gets a list under
                // the same argument key the multi-song flow uses.
                arguments = bundleOf(StringDecoder.decode(-90801381510260L, StringDecoder.table) to arrayListOf(song),
                    StringDecoder.decode(-90852921117812L, StringDecoder.table) to playlists)
            }.show(activity.supportFragmentManager, StringDecoder.decode(-204811288382580L, StringDecoder.table))
        }
    }
}
