package dg

/**
 * The scales and sizes that a start and an end bound take at one point of a size transition.
 */
class Bounds(
    @JvmField val startScale: Float,
    @JvmField val endScale: Float,
    @JvmField val startWidth: Float,
    @JvmField val startHeight: Float,
    @JvmField val endWidth: Float,
    @JvmField val endHeight: Float,
)
