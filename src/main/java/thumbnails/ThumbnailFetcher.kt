package thumbnails

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.mediastore.ThumbFetcher
import java.io.InputStream

/** Fetches the media store's thumbnail of an image or a video, handing on to Glide's ThumbFetcher. */
object ThumbnailFetcher {
    @JvmStatic
    fun create(context: Context, uri: Uri, query: ResolverFactory): DataFetcher<InputStream> =
        if (query.kind == 0) ThumbFetcher.buildImageFetcher(context, uri) else ThumbFetcher.buildVideoFetcher(context, uri)
}
