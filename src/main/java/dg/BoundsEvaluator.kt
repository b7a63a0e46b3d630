package dg

import android.graphics.RectF

/**
 * Works out the bounds of a size transition at a fraction, and insets a rectangle by them.
 */
interface BoundsEvaluator {
    fun evaluate(
        fraction: Float,
        fractionFrom: Float,
        fractionTo: Float,
        startWidth: Float,
        startHeight: Float,
        endWidth: Float,
        endHeight: Float
    ): Bounds

    fun Bounds.isWidthGreater(): Boolean

    fun RectF.insetRect(ratio: Float, bounds: Bounds)
}
