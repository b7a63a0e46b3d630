package app.filepicker

import android.os.FileObserver
import android.os.Handler
import android.os.Looper

/**
 * Watches the file picker's folder: a file made, deleted or moved in or out, or the folder itself
 * deleted or moved, tells the loader on the main thread that its content changed.
 */
@Suppress("DEPRECATION")
class FileObserverImpl(private val loader: FileListLoader, path: String) :
    FileObserver(path, CREATE or DELETE or MOVED_FROM or MOVED_TO or DELETE_SELF or MOVE_SELF) {
    private val handler = Handler(Looper.getMainLooper())

    override fun onEvent(event: Int, path: String?) {
        handler.post { loader.onContentChanged() }
    }
}
