package scaling

import app.image.ScaleMode

/** Scale factors between an image's size and the size it is shown at. */
object ScaleMath {
    /**
     * The factor that makes a [srcWidth] x [srcHeight] image fill the [dstWidth] x [dstHeight]
     * box (FILL, the larger of the two ratios) or fit inside it (FIT, the smaller one).
     */
    @JvmStatic
    fun multiplier(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ScaleMode): Double {
        val widthPercent = dstWidth.toDouble() / srcWidth
        val heightPercent = dstHeight.toDouble() / srcHeight
        return if (scale == ScaleMode.FILL) maxOf(widthPercent, heightPercent) else minOf(widthPercent, heightPercent)
    }
}
