/*
 * Hands parsed lyric lines to onLrcLoaded on the main thread, whatever dispatcher the caller runs
 * on.
 */
package app.lyrics.view

import code.neon.app.musicplayer.lyrics.CoverLrcView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoverLrcView.scheduleLrcEntries(
    lrcEntries: List<LrcLine>
) {
    withContext(Dispatchers.Main) {
        CoverLrcView.onLrcLoaded(this@scheduleLrcEntries, lrcEntries)
    }
}
