/*
 * A 0-to-1 float animator for a SecondsView that lasts a fifth of its cycleDuration, feeding
 * update per frame and handing onStart and onEnd to an AnimatorCallback.
 */
package app.animation

import android.animation.ValueAnimator
import com.rennolix.player.views.SecondsView

class SecondsViewAnimator(
    self: SecondsView,
    onStart: () -> Any?,
    update: (Any?) -> Any?,
    onEnd: () -> Any?,
) : ValueAnimator() {

    init {
        setDuration((self.cycleDuration / 5).toLong())
        setFloatValues(0f, 1f)
        addUpdateListener(AnimatorUpdateDispatcher(update, kind = 0))
        addListener(AnimatorCallback(0, onEnd, onStart))
    }
}
