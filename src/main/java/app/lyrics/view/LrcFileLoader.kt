package app.lyrics.view

import code.neon.app.musicplayer.lyrics.CoverLrcView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Parses on the calling dispatcher, then hands the entries to the view on the main thread.
suspend fun CoverLrcView.loadLrcFile(
    lrcFile: File,
) {
    // The file is passed with a null second slot, so the parser receives a single file and no
    // second source.
    val lrcEntries = LrcEntryFactory.parseFilePair(arrayOf(lrcFile, null))
    withContext(Dispatchers.Main) {
        CoverLrcView.onLrcLoaded(this@loadLrcFile, lrcEntries)
    }
}
