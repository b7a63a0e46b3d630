package code.neon.app.musicplayer.fragments.folder

import android.content.Context
import android.media.MediaScannerConnection
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import app.backup.PlaybackController
import app.musicplayer.playlist.PlaylistAdder
import breadcrumbs.Crumb
import code.neon.app.musicplayer.model.Song
import java.io.File
import java.io.FileFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The music player's folder browser: it lists the audio files under a folder, scans them into the
 * media library, and plays or queues the songs that they hold. The jobs in app.folders run its
 * listings off the main thread and hand the results back here.
 */
class FoldersFragment : Fragment() {

    /** The folder step shown, none until one is chosen. */
    @JvmField
    var activeCrumb: Crumb? = null

    fun getActiveCrumb(): Crumb? = activeCrumb

    /** The options of the navigation to the search screen: plain ones. */
    fun navOptions(): NavOptions = NavOptions.Builder().build()

    /** Folders first, then by name, ignoring case. */
    val fileComparator = Comparator<File> { a, b ->
        if (a.isDirectory != b.isDirectory) (if (a.isDirectory) -1 else 1)
        else a.name.compareTo(b.name, ignoreCase = true)
    }

    /** Collects the paths of the files under [file] that [filter] takes, then hands them on. */
    suspend fun listPaths(file: File, filter: FileFilter, done: (Array<String>) -> Unit) {
        val paths = ArrayList<String>()
        collectFiles(file, filter, paths::add)
        withContext(Dispatchers.Main) { done(paths.toTypedArray()) }
    }

    /** Scans the listed files into the media library. */
    fun onPathsListed(paths: Array<String>) {
        MediaScannerConnection.scanFile(requireContext(), paths, null, null)
    }

    /** Plays the songs next or adds them to the queue, as the menu item [itemId] asks. */
    fun onSongsListed(itemId: Int, songs: List<Song>) {
        PlaylistAdder.addToPlaylist(requireActivity(), songs, itemId)
    }

    /** Plays the folder's songs from the one of [file]. */
    fun onFilesRead(file: File, songs: List<Song>) {
        val start = songs.indexOfFirst { it.data == file.path }.coerceAtLeast(0)
        PlaybackController.musicService?.openQueue(songs, start, true)
    }

    companion object {
        /** Folders and audio files that are not hidden. */
        @JvmField
        val defaultFileFilter = FileFilter { file ->
            !file.isHidden && (file.isDirectory || isAudio(file))
        }

        /** Audio files. */
        @JvmField
        val fileFilter = FileFilter { file -> isAudio(file) }

        private fun isAudio(file: File): Boolean {
            val type = android.webkit.MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.extension.lowercase())
            return type != null && (type.startsWith("audio/") || type == "application/ogg")
        }

        private fun collectFiles(file: File, filter: FileFilter, add: (String) -> Unit) {
            if (file.isDirectory) {
                file.listFiles(filter)?.forEach { collectFiles(it, filter, add) }
            } else if (filter.accept(file)) {
                add(file.path)
            }
        }

        /** The media library's songs of the audio files under [files], in [comparator]'s order. */
        suspend fun listSongs(
            context: Context,
            files: List<File?>,
            filter: FileFilter,
            comparator: Comparator<File>,
            done: (List<Song>) -> Unit,
        ) {
            val found = ArrayList<File>()
            files.filterNotNull().forEach { collectFiles(it, filter) { path -> found.add(File(path)) } }
            found.sortWith(comparator)
            val byPath = HashMap<String, Song>()
            val columns = arrayOf(
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
            )
            context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)?.use { c ->
                while (c.moveToNext()) {
                    val song = Song(
                        c.getLong(0), c.getString(1) ?: "", 0, 0, c.getLong(2), c.getString(3) ?: "", 0,
                        c.getLong(4), c.getString(5) ?: "", 0, c.getString(6) ?: "", "", "", "",
                    )
                    byPath[song.data] = song
                }
            }
            val songs = found.mapNotNull { byPath[it.path] }
            withContext(Dispatchers.Main) { done(songs) }
        }
    }
}
