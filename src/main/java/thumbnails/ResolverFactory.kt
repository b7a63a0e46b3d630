package thumbnails

import android.content.ContentResolver

/** Which media store thumbnails a [ThumbnailFetcher] reads through [resolver]: kind 0 images', 1 videos'. */
class ResolverFactory(val resolver: ContentResolver, val kind: Int)
