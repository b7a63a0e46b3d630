/*
 * Turns a tapped-player result into an animation effect that carries the result's drawable
 * resource.
 */
package com.quatavo.vm

import com.quatavo.models.AnimationEffect
import com.quatavo.models.TappedPlayerResult

internal class TappedPlayerEffectMapper : suspend (TappedPlayerResult) -> AnimationEffect {
    override suspend fun invoke(result: TappedPlayerResult): AnimationEffect {
        return AnimationEffect(drawableRes = result.drawable)
    }
}
