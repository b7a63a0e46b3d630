package app.image.size

import android.content.Context

/** Resolves [Size] as a square whose side is the display's larger dimension. */
class DisplaySizeResolver(
    private val context: Context,
) : SizeResolver {
    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        // Taking the larger side fits either orientation, e.g. 1080×2400 resolves to 2400×2400.
        val size = maxOf(metrics.widthPixels, metrics.heightPixels)
        val pixels = Pixels(size)
        return Size(pixels, pixels)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is DisplaySizeResolver && context == other.context)
    }

    override fun hashCode() = context.hashCode()
}
