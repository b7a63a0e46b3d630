package app.musicplayer.media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.rennolix.mp4mp3.videodownloader.R

/**
 * Receives one callback per scanned path and shows on the main thread how many of the [files]
 * were scanned, and how many could not be. It is created on the main thread, as its toast is.
 */
class MediaScanCompletionListener(context: Context, private val files: List<String>) :
    MediaScannerConnection.OnScanCompletedListener {
    private val scannedText = context.getString(R.string.scanned_files)
    private val failedText = context.getString(R.string.could_not_scan_files)
    private val toast = Toast.makeText(context.applicationContext, "", Toast.LENGTH_SHORT)
    private val handler = Handler(Looper.getMainLooper())
    var doneCount = 0
    var failedCount = 0

    override fun onScanCompleted(path: String?, uri: Uri?) {
        handler.post {
            // A null uri means the path could not be scanned.
            if (uri == null) failedCount++ else doneCount++
            var text = String.format(scannedText, doneCount, files.size)
            if (failedCount > 0) text += " " + String.format(failedText, failedCount)
            // The same toast is updated and shown again on every result.
            toast.setText(text)
            toast.show()
        }
    }
}
