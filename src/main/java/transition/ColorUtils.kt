package transition

/**
 * Interpolation of an integer value over a part of a transition's progress.
 */
object ColorUtils {
    @JvmStatic
    fun interpolate(start: Float, end: Float, fraction: Float, startValue: Int, endValue: Int): Int =
        dg.w_2.e(start, end, fraction, startValue, endValue)
}
