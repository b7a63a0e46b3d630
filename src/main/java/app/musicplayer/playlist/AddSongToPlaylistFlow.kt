package app.musicplayer.playlist

import androidx.fragment.app.FragmentActivity
import app.extractor.ContentDecryptor
import code.neon.app.musicplayer.model.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.RepositoryHolder
import strings.StringDecoder

class AddSongToPlaylistFlow(
    private val song: Song,
    private val activity: FragmentActivity
) {
    suspend fun execute() {
        // Repository is looked up with null qualifier and parameters; the cast fails if the lookup
        // returns another type.
        val repository = mg.b_2.g().a.d.a(null, null, RepositoryHolder::class) as RepositoryHolder
        val playlists = repository.getPlaylists()
        // The dialog is shown on the main thread because fragment transactions must run there; the
        // playlist fetch stays on the caller's context.
        withContext(Dispatchers.Main) {
            ContentDecryptor.newInstance(playlists, song).show(activity.supportFragmentManager, StringDecoder.decode(-204811288382580L, StringDecoder.table))
        }
    }
}
