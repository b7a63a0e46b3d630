package app.image.size

import app.core.DimensionValue

/**
 * The size of an image request.
 *
 * @param width The width.
 * @param height The height.
 */
data class Size(val width: DimensionValue, val height: DimensionValue) {

    /**
     * OriginalSizeResolver returns this value for every request.
     */
    companion object {
        /** The original image's size. */
        val ORIGINAL = Size(UnitInSpace, UnitInSpace)
    }
}

/** The name that the memory cache checks use for [Size]. */
typealias Size2 = Size
