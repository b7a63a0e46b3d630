/*
 * Drives a lyric view from a ValueAnimator: mode 0 writes each animated Float into offset, any
 * other mode into highlightSize, then redraws the view.
 */
package app.lyrics.view

import android.animation.ValueAnimator
import code.neon.app.musicplayer.lyrics.CoverLrcView

class LrcAnimatorListener(val view: CoverLrcView, val mode: Int): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when(mode) {
            0 -> {
                view.offset = valueAnimator.animatedValue as Float
                view.invalidate()
            }
            else -> {
                view.highlightSize = valueAnimator.animatedValue as Float
                view.invalidate()
            }
        }
    }
}
