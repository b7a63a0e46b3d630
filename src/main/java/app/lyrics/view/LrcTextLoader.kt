package app.lyrics.view

import code.neon.app.musicplayer.lyrics.CoverLrcView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Parses on the calling dispatcher, then hands the entries to the view on the main thread.
suspend fun CoverLrcView.loadLrcText(
    lrcText: String,
) {
    // The text is passed with a null second slot, so only one lyric source is parsed.
    val lrcEntries = LrcEntryFactory.parseTextPair(arrayOf(lrcText, null))
    withContext(Dispatchers.Main) {
        CoverLrcView.onLrcLoaded(this@loadLrcText, lrcEntries)
    }
}
