/*
 * Exports a playlist's songs as UTF-8 text to the given stream, then reports the result on the
 * main dispatcher. Songs are sorted with SongEntityComparator(3) and converted before writing. The
 * output is a decoded header line. Each song adds two lines: a decoded prefix with duration, a
 * comma, the artist, a decoded separator and the title; then the song's data path. The success
 * toast and dismissal always run, even when nothing was written. Because write() is suspend,
 * callers choose the thread for the I/O part.
 */
package app.dialog

import android.net.Uri
import app.layout.Preferences
import app.strings.EncodedStrings
import code.neon.app.musicplayer.db.PlaylistWithSongs
import code.neon.app.musicplayer.db.toSongs
import code.neon.app.musicplayer.dialogs.SavePlaylistDialog
import comparators.SongEntityComparator
import concurrent.MainDispatcherHolder
import com.rennolix.mp4mp3.videodownloader.R
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter
import kotlinx.coroutines.withContext

class WritePlaylistCoroutine(
    private val outputStream: OutputStream,
    private val playlistWithSongs: PlaylistWithSongs,
    private val dialog: SavePlaylistDialog,
    private val data: Uri?,
) {
    suspend fun write() {
        val table = EncodedStrings.table
        val songs = playlistWithSongs.songs
            .sortedWith(SongEntityComparator(3))
            .toSongs()
        // An empty playlist skips opening the writer entirely.
        if (songs.isNotEmpty()) {
            // Closing the writer flushes its 8192-character buffer before the outer use closes the
            // stream.
            outputStream.use { os ->
                BufferedWriter(OutputStreamWriter(os, Charsets.UTF_8), 8192).use { writer ->
                    writer.write(EncodedStrings.decode(-203303754861684L, table))
                    songs.forEach { song ->
                        writer.newLine()
                        writer.write(
                            EncodedStrings.decode(-203338114600052L, table) + song.duration + "," +
                                song.artistName + EncodedStrings.decode(-203376769305716L, table) + song.title,
                        )
                        writer.newLine()
                        writer.write(song.data)
                    }
                }
            }
        }
        // The toast and dismissal touch the dialog, so they run on the main dispatcher. The file
        // name is the URI's last path segment, or null if data is null.
        withContext(MainDispatcherHolder.dispatcher) {
            Preferences.showToast(
                1,
                dialog,
                dialog.requireContext().getString(R.string.saved_playlist_to, data?.lastPathSegment),
            )
            dialog.dismiss()
        }
    }
}
