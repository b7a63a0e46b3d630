package dg

/**
 * Interpolation of an integer value over a part of a transition's progress.
 */
object w_2 {

    /**
     * The value from startValue to endValue at fraction, where the part from start to end covers
     * the whole way; before it startValue holds and after it endValue.
     */
    @JvmStatic
    fun e(start: Float, end: Float, fraction: Float, startValue: Int, endValue: Int): Int {
        return TransitionMath.lerp(startValue.toFloat(), endValue.toFloat(), start, end, fraction, true).toInt()
    }
}
