/*
 * Glide DataFetcher that builds a playlist cover bitmap off the calling thread. loadData launches
 * a coroutine in the fetcher's own scope, whose dispatcher is read once from
 * TrafficInterceptor.dispatcherState at construction. The coroutine hands the playlist's songs,
 * freshly shuffled, to HostMatcher.createCover and reports the bitmap or any Exception to Glide's
 * callback. cancel ends that scope.
 */
package app.playlist

import android.content.Context
import android.graphics.Bitmap
import code.neon.app.musicplayer.db.toSongs
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import covers.HostMatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel as cancelScope

/**
 * Creates a cover from the songs of the playlist in random order.
 */

class PlaylistCoverFetcher(
    private val context: Context,
    private val playlistPreview: PlaylistKey,
) : DataFetcher<Bitmap>, CoroutineScope by CoroutineScope(SupervisorJob() + TrafficInterceptor.dispatcherState.value) {

    override fun getDataSource(): DataSource = DataSource.LOCAL

    override fun getDataClass(): Class<Bitmap> = Bitmap::class.java

    override fun cleanup() = Unit

    // Cancels the coroutine scope of this fetcher.
    override fun cancel() = cancelScope()

    /**
     * The call returns at once, and the callback fires later from the coroutine; the songs are
     * shuffled again on every load.
     */
    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        launch {
            try {
                val cover = HostMatcher.createCover(
                    context, playlistPreview.playlist.songs.toSongs().shuffled()
                )
                callback.onDataReady(cover)
            } catch (exception: Exception) {
                callback.onLoadFailed(exception)
            }
        }
    }
}
