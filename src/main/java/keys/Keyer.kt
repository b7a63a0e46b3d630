package keys

import request.ImageOptions

/** Makes the memory cache key of a piece of image data, or null when it has none. */
fun interface Keyer<T : Any> {
    fun key(data: T, options: ImageOptions): String?
}
