package app.musicplayer.playlist

import androidx.fragment.app.FragmentActivity
import app.backup.PlaybackController
import code.neon.app.musicplayer.model.Song
import com.rennolix.mp4mp3.videodownloader.R

/**
 * Runs a songs menu's item on a list of songs: plays them next or adds them to the running
 * music service's queue.
 */
object PlaylistAdder {
    /** Returns false for an item that it doesn't handle or when no music service runs. */
    @JvmStatic
    fun addToPlaylist(activity: FragmentActivity, songs: List<Song>, itemId: Int): Boolean {
        val service = PlaybackController.musicService ?: return false
        when (itemId) {
            R.id.action_play_next -> service.playNext(songs)
            R.id.action_add_to_current_playing -> songs.forEach(service::enqueue)
            else -> return false
        }
        return true
    }
}
