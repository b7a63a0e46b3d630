/*
 * Starts a platform media scan of the given paths with a completion listener built on the main
 * thread; a null or empty list shows a toast and returns without scanning.
 */
package app.musicplayer.media

import android.content.Context
import android.media.MediaScannerConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.StringDecoder
import utils.showToast

class MediaScanHelper {
    suspend operator fun invoke(context: Context, files: List<String>?) {
        if (files.isNullOrEmpty()) {
            StringDecoder.decode(-48075046849652L, StringDecoder.table)
            StringDecoder.decode(-48096521686132L, StringDecoder.table)
            showToast(context, 0, StringDecoder.decode(-48148061293684L, StringDecoder.table))
            return
        }
        val paths = files.toTypedArray<String>()
        // The completion listener is created on the main thread
        val listener = withContext(Dispatchers.Main) {
            MediaScanCompletionListener(context, files)
        }
        // The null MIME type array lets the scanner infer types from file extensions; the call
        // returns at once and results arrive later through the listener.
        MediaScannerConnection.scanFile(
            context,
            paths,
            null,
            listener
        )
    }
}
