package dg

/**
 * The scales and sizes that a start and an end bound take at one point of a size transition.
 */
class Bounds(
    startScale: Float,
    endScale: Float,
    @JvmField val startWidth: Float,
    startHeight: Float,
    @JvmField val endWidth: Float,
    endHeight: Float,
)
