package transition

import dg.FadeModeResult

/**
 * Works out the alphas of a fade at a fraction between a start and an end point.
 */
interface FadeEvaluator {
    fun createColorPair(x: Float, y: Float, z: Float): FadeModeResult
}
