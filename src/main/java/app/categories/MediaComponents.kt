/*
 * Holds the shared media collaborators passed in at construction, plus a weak context reference
 * that starts null.
 */
package app.categories

import android.content.Context
import java.lang.ref.WeakReference
import media.ArtworkLoader
import media.ConnectionState
import media.ErrorHandler
import media.MediaSource
import media.PlaybackSettings
import media.QueueStore

/**Media Components*/
class MediaComponents (
    val context: Context,
    val playbackSettings: PlaybackSettings,
    val queueStore: QueueStore,
    val mediaSource: MediaSource,
    val errorHandler: ErrorHandler,
    val artworkLoader: ArtworkLoader,
    val connectionState: ConnectionState
) {
    /**
     * Weak, so holding this object does not keep that context alive; get() may return null.
     */
    var contextRef: WeakReference<Context>? = null
}
