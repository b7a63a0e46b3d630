package dg

/**
 * Works out the fade of a transition at a fraction between a start and an end point.
 */
interface a_2 {
    fun m(fraction: Float, start: Float, end: Float): FadeModeResult
}
