/*
 * A Glide ModelLoader whose index fixes its behaviour for both handles and buildLoadData. Index 0
 * wraps a PlaylistKey in a PlaylistCoverFetcher, and index 1 fetches any media store uri through
 * UriFetcher. Indices 2 and 3 fetch thumbnails for non-video and video media store uris. When they
 * return null, Glide is left to try other registered loaders.
 */
package app.playlist

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoader.LoadData
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import loaders.UriFetcher
import thumbnails.ResolverFactory
import thumbnails.ThumbnailFetcher

// Builds load data for playlist covers (index 0) and media store uris (indices 1 to 3).
@Suppress("UNCHECKED_CAST")
class CoverModelLoader(context: Context, private val index: Int) : ModelLoader<Any, Any> {

    // The thumbnail loaders keep only the application context.
    private val context: Context = when (index) {
        2, 3 -> context.applicationContext
        else -> context
    }

    /**
     * The model is cast without a type check, so a model of the wrong type throws
     * ClassCastException instead of returning false.
     */
    override fun handles(model: Any): Boolean = when (index) {
        0 -> {
            model as PlaylistKey
            true
        }
        1 -> MediaStoreUtil.isMediaStoreUri(model as Uri)
        // The split tests whether a path segment equals "video", so a uri with a segment like
        // "video" goes to index 3 and every other media store uri goes to index 2.
        2 -> (model as Uri).let { MediaStoreUtil.isMediaStoreUri(it) && !it.pathSegments.contains("video") }
        else -> (model as Uri).let { MediaStoreUtil.isMediaStoreUri(it) && it.pathSegments.contains("video") }
    }

    override fun buildLoadData(
        model: Any,
        width: Int,
        height: Int,
        options: Options
    ): LoadData<Any>? = when (index) {
        0 -> {
            val playlist = model as PlaylistKey
            LoadData(ObjectKey(playlist), PlaylistCoverFetcher(context, playlist) as DataFetcher<Any>)
        }
        1 -> {
            val uri = model as Uri
            LoadData(
                ObjectKey(uri),
                UriFetcher(0, context, uri) as DataFetcher<Any>
            )
        }
        2 -> {
            val uri = model as Uri
            // Both sizes must be known and within 512 by 384. For example, a 300 by 200 request
            // gets a thumbnail, while 600 by 200 or SIZE_ORIGINAL returns null.
            if (width != Target.SIZE_ORIGINAL && height != Target.SIZE_ORIGINAL && width <= 512 && height <= 384) {
                LoadData(
                    ObjectKey(uri),
                    ThumbnailFetcher.create(context, uri, ResolverFactory(context.contentResolver, 0)) as DataFetcher<Any>
                )
            } else {
                null
            }
        }
        else -> {
            val uri = model as Uri
            if (width != Target.SIZE_ORIGINAL && height != Target.SIZE_ORIGINAL && width <= 512 && height <= 384 &&
                options.get(VideoDecoder.TARGET_FRAME) == -1L
            ) {
                LoadData(
                    ObjectKey(uri),
                    ThumbnailFetcher.create(context, uri, ResolverFactory(context.contentResolver, 1)) as DataFetcher<Any>
                )
            } else {
                null
            }
        }
    }
}
