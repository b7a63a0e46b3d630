/*
 * Applies the result of asynchronous work. Kinds 0, 1 and 2 behave the same: the result is read as
 * a list of songs and, if it is non-empty, passed to PlaylistAdder.addToPlaylist with value. Any
 * other kind treats the receiver as a MusicService and value as a seek position, then marks
 * playback as restored and sends a change notification.
 */
package app.folders

import android.content.ComponentCallbacks
import app.musicplayer.playlist.PlaylistAdder
import code.neon.app.musicplayer.fragments.folder.FoldersFragment
import code.neon.app.musicplayer.model.Song
import code.neon.app.musicplayer.service.MusicService
import strings.StringDecoder

internal class FolderResultCallback(private val fragment: ComponentCallbacks, private val value: Int, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                fragment as FoldersFragment
                // This is an unchecked cast: a result that is not a List throws here, but a wrong
                // element type only fails when songs are read.
                val songs = result as List<Song>
                if (songs.isNotEmpty()) {
                    PlaylistAdder.addToPlaylist(fragment.requireActivity(), songs, value)
                }
            }
            1 -> {
                fragment as FoldersFragment
                val songs = result as List<Song>
                if (songs.isNotEmpty()) {
                    PlaylistAdder.addToPlaylist(fragment.requireActivity(), songs, value)
                }
            }
            2 -> {
                fragment as FoldersFragment
                val songs = result as List<Song>
                if (songs.isNotEmpty()) {
                    PlaylistAdder.addToPlaylist(fragment.requireActivity(), songs, value)
                }
            }
            else -> {
                fragment as MusicService
                fragment.prepareCurrent()
                // Zero or less skips the seek; for example, value 0 leaves the position set by
                // prepareCurrent.
                if (value > 0) {
                    fragment.seekTo(value)
                }
                fragment.isRestored = true
                fragment.notifyChange(StringDecoder.decode(-256870586977396, StringDecoder.keys))
            }
        }
    }
}
