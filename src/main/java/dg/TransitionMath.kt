package dg

/**
 * Interpolation over a part of a transition's progress.
 */
object TransitionMath {

    /**
     * The value between start and end at fraction, where the part from fractionFrom to
     * fractionTo covers the whole way; before it the start value holds and after it the end
     * value, unless clamp is false, when the line goes on past both ends.
     */
    @JvmStatic
    fun lerp(start: Float, end: Float, fractionFrom: Float, fractionTo: Float, fraction: Float, clamp: Boolean): Float {
        if (clamp && (fraction < fractionFrom || fraction > fractionTo)) {
            return if (fraction < fractionFrom) start else end
        }
        val part = (fraction - fractionFrom) / (fractionTo - fractionFrom)
        return start + part * (end - start)
    }
}
