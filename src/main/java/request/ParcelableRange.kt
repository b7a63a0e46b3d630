package request

import android.graphics.drawable.Drawable
import app.cache.CacheSource
import app.musicplayer.cache.CacheKey

/**
 * A finished image request: the drawable, the request, where the image came from, its memory and
 * disk cache keys, whether it was decoded smaller than its source, and whether the placeholder
 * came from the memory cache.
 */
class ParcelableRange(
    val drawable: Drawable,
    val request: RequestSpec,
    val dataSource: CacheSource,
    memoryCacheKey: CacheKey?,
    diskCacheKey: String?,
    val isSampled: Boolean,
    isPlaceholderCached: Boolean,
)
