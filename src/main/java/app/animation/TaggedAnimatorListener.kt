/*
 * Handles animator lifecycle callbacks for many unrelated targets, and kind picks the action in
 * each of end, start and cancel. Most kinds act only on end. Kinds 2 and 8 also act on start and
 * cancel, kind 4 on start and kind 10 on cancel. Every other start or cancel falls through to the
 * adapter's default. The secondary constructor swaps the argument order and drops flag.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewOverlay
import androidx.appcompat.widget.ActionBarOverlayLayout
import app.core.StreamDao
import app.overlay.FloatingToggle
import app.player.speed.VolumeDucker
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.slider.Slider
import com.google.android.material.transformation.ExpandableTransformationBehavior
import intro.DotRevealAnimation
import layouts.TransitionCallbacks
import locale.LocaleHolder
import motion.TranslationController
import overlays.ContentOverlay
import parser.TokenParser
import progress.ProgressAnimator
import transition.ListenableAnimation

open class TaggedAnimatorListener(
    val target: Any?,
    val kind: Int,
) : AnimatorListenerAdapter() {

    constructor(kind: Int, target: Any?, flag: Boolean) : this(target, kind)

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            // A null Runnable is allowed here and does nothing.
            0 -> (target as Runnable?)?.run()
            1 -> (target as ExpandableTransformationBehavior)
                .e = null
            2 -> (target as TransitionCallbacks).onTransitionEnd()
            3 -> {
                (target as LocaleHolder).finishAnimation()
                // Because the listener removes itself, later runs of the same animator no longer
                // call finishAnimation.
                animation.removeListener(this)
            }
            4 -> {
                val t = target as ListenableAnimation
                // Iterating over a copy lets a listener add or remove listeners during the
                // callback without disturbing the loop.
                for (listener in ArrayList(t.listeners)) {
                    listener.onAnimationEnd(t)
                }
            }
            5 -> {
                val t = target as StreamDao
                // Clears the field only if it still holds this animator, so a newer animator
                // stored there in the meantime is kept.
                if (t.runningAnimator === animation) {
                    t.runningAnimator = null
                }
            }
            6 -> {
                super.onAnimationEnd(animation)
                val view = target as FloatingToggle
                val x = view.windowParams.x
                view.scheduleHide()
            }
            7 -> {
                val t = target as TranslationController
                t.view.setTranslationY(0f)
                t.setOffset(0f)
            }
            // Start ducks the volume to 0.2 and both end and cancel restore 1f. A cancelled
            // animator also reports end, so the restore can run twice.
            8 -> {
                (target as VolumeDucker).player.volume = 1f
            }
            9 -> (target as HideBottomViewOnScrollBehavior<*>).o = null
            10 -> {
                val t = target as ActionBarOverlayLayout
                t.C = null
                t.p = false
            }
            11 -> {
                val t = target as SideSheetBehavior<*>
                t.setStateInternal(SideSheetBehavior.STATE_HIDDEN)
                // The view is held weakly, so the layout request happens only while the reference
                // is set and not cleared.
                if (t.w != null && t.w!!.get() != null) {
                    val viewToHide = t.w!!.get()
                    viewToHide!!.requestLayout()
                }
            }
            12 -> {
                super.onAnimationEnd(animation)
                val slider = target as Slider
                val group = TokenParser.findContentView(slider)
                val layout = if (group == null) null else ContentOverlay(group)
                // Each element of s is removed from the overlay of the content view found for the
                // slider.
                for (label in slider.s) {
                    (layout!!.viewOverlay as ViewOverlay).remove(label)
                }
                return
            }
            13 -> {
                val t = target as DotRevealAnimation
                val indicator = t.indicator
                // Zeroes the entry at this dot's index before redrawing.
                indicator.A[t.dotIndex] = 0.0f
                indicator.postInvalidateOnAnimation()
                indicator.postInvalidateOnAnimation()
            }
            else -> {
                // Any kind outside 0 to 13 resets progress and then starts cycleAnimator again.
                val t = target as ProgressAnimator
                t.resetProgress()
                t.cycleAnimator.start()
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            2 -> (target as TransitionCallbacks).onTransitionStart(animation)
            4 -> {
                val t = target as ListenableAnimation
                for (listener in ArrayList(t.listeners)) {
                    listener.onAnimationStart(t)
                }
                return
            }
            8 -> {
                (target as VolumeDucker).player.volume = 0.2f
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            2 -> (target as TransitionCallbacks).onTransitionCancel()
            8 -> {
                (target as VolumeDucker).player.volume = 1f
            }
            10 -> {
                val t = target as ActionBarOverlayLayout
                t.C = null
                t.p = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }
}
