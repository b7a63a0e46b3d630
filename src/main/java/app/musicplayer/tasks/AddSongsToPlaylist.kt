/*
 * Adds a list of songs to a playlist found by name, and creates the playlist first when no
 * playlist has that name. The DAO lookup runs first. If it finds nothing, a new entity is inserted
 * and its returned id tags every song entity. Otherwise the id of the first match is used.
 * Afterwards the playlists tab is selected and a toast reports how many songs were added. Database
 * work runs in the caller's coroutine, and only the toasts switch to the main thread.
 */
package app.musicplayer.tasks

import android.content.Context
import code.neon.app.musicplayer.db.PlaylistEntity
import code.neon.app.musicplayer.db.toSongEntity
import code.neon.app.musicplayer.model.Song
import com.rennolix.mp4mp3.videodownloader.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.showToast

/**
 * Adds the songs to the named playlist, creating the playlist first if it doesn't exist.
 */
class AddSongsToPlaylist(
    private val viewModel: MusicViewModel,
    private val playlistName: String,
    private val songs: List<Song>,
    private val context: Context
) {

    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope?) {
        val db = viewModel.repository.getMusicDatabase()
        val existing = db.getPlaylistDao().playlist(playlistName)

        // The lookup returns a collection, and an empty one means no playlist with this name
        // exists yet.
        if (existing.isEmpty()) {
            // playlist does not exist
            // create playlist, add songs, display message
            val playlist = PlaylistEntity(0L, playlistName)
            // The value returned by the insert becomes the playlist id stored in each song entity
            // below.
            val id = db.getPlaylistDao().createPlaylist(playlist)

            viewModel.addSongEntities(songs.map { it.toSongEntity(id) })
            // The toast must be shown on the main thread. On this branch the count toast below
            // also runs, so the user sees two toasts in a row.
            withContext(Dispatchers.Main) {
                showToast(
                        context,
                    0,
                    context.getString(R.string.playlist_created_sucessfully, playlistName)
                )
            }
        } else {
            // playlist exists already, just add the songs
            val p = existing.firstOrNull()
            // If several playlists share the name, only the first one receives the songs.
            if (p != null) {
                viewModel.addSongEntities(songs.map { it.toSongEntity(p.playListId) })
            }
        }

        // user feedback and UI switch
        viewModel.selectTab(PlaylistTab.Playlists)

        // This runs on both branches, after the tab switch.
        withContext(Dispatchers.Main) {
            showToast(
                    context,
                0,
                context.getString(R.string.added_song_count_to_playlist, songs.size, playlistName)
            )
        }
    }
}
