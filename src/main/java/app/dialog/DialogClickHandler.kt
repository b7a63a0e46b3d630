/*
 * Routes clicks from two list dialogs by the type code. Type 0 serves AddToPlaylistDialog with a
 * song list and playlist names. Any other type serves SongShareDialog with a nullable song and an
 * album-art URI string. The constructor's fragment, payload and extra are cast to the types each
 * branch expects, so a mismatched type code throws ClassCastException. The add-to-playlist branch
 * either opens CreatePlaylistDialog or hands the songs to the shared MusicViewModel, then
 * dismisses. The share branch starts a chosen share activity, leaves dismissal to the framework,
 * and ignores any index outside 0–2.
 */
package app.dialog

import android.content.DialogInterface
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.musicplayer.tasks.MusicViewModel
import app.strings.EncodedStrings
import code.neon.app.musicplayer.activities.ShareInstagramStory
import code.neon.app.musicplayer.dialogs.AddToPlaylistDialog
import code.neon.app.musicplayer.dialogs.CreatePlaylistDialog
import code.neon.app.musicplayer.dialogs.SongShareDialog
import code.neon.app.musicplayer.model.Song
import java.io.Serializable
import ui.style.AlbumArtCache

class DialogClickHandler(
    @JvmField val fragment: DialogFragment,
    @JvmField val payload: Any?,
    @JvmField val extra: Serializable?,
    @JvmField val type: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val table = EncodedStrings.table
        when (type) {
            0 -> {
                val addToPlaylistDialog = fragment as AddToPlaylistDialog
                val songs = payload as List<Song>
                val playlistNames = extra as ArrayList<String>
                // Item 0 opens the create-playlist dialog, which receives the songs in its
                // arguments bundle under a decoded key.
                if (i == 0) {
                    val createPlaylistDialog = CreatePlaylistDialog()
                    createPlaylistDialog.arguments =
                        bundleOf(EncodedStrings.decode(-92708346989684L, table) to songs)
                    createPlaylistDialog.show(
                        addToPlaylistDialog.requireActivity().supportFragmentManager,
                        EncodedStrings.decode(-91368317193332L, table),
                    )
                } else {
                    // The lazy is resolved here for the first time, if no earlier call has
                    // resolved it.
                    val musicViewModel =
                        addToPlaylistDialog.viewModelLazy.value as MusicViewModel
                    val context = addToPlaylistDialog.requireContext()
                    // The click index i also indexes playlistNames, so that list must line up with
                    // the dialog items, including position 0.
                    musicViewModel.addToPlaylist(
                        context,
                        playlistNames[i],
                        songs,
                    )
                }
                // The dialog is dismissed after either action.
                di.dismiss()
            }

            else -> {
                val songShareDialog = fragment as SongShareDialog
                val song = payload as Song?
                val albumArtUri = extra as String?
                when (i) {
                    0 -> {
                        // Nothing starts if the song is null or AlbumArtCache returns no intent.
                        song?.let {
                            AlbumArtCache.createShareIntent(songShareDialog.requireContext(), it)
                        }?.let {
                            songShareDialog.startActivity(Intent.createChooser(it, null))
                        }
                    }

                    1 -> {
                        // Sends the album-art URI string as an extra, with an action, extra key
                        // and MIME type that are all decoded at runtime, through a system chooser
                        // with no title.
                        songShareDialog.startActivity(
                            Intent.createChooser(
                                Intent()
                                    .setAction(EncodedStrings.decode(-101946821643380L, table))
                                    .putExtra(EncodedStrings.decode(-102062785760372L, table), albumArtUri)
                                    .setType(EncodedStrings.decode(-102174454910068L, table)),
                                null,
                            )
                        )
                    }

                    2 -> {
                        // The story screen opens only when a song is present, and the song is
                        // passed as a Serializable extra.
                        if (song != null) {
                            songShareDialog.startActivity(
                                Intent(
                                    songShareDialog.requireContext(),
                                    ShareInstagramStory::class.java,
                                )
                                    .putExtra(EncodedStrings.decode(-102221699550324L, table), song)
                            )
                        }
                    }
                }
            }
        }
    }
}
