/*
 * Routes each ValueAnimator frame to one of several targets, and kind decides how the current
 * animated value is applied: a callback, lyric time, gradient header backgrounds, player volume,
 * view state, scrollbar fade or system bar color. The animator must produce the value type that
 * the chosen kind casts to, or the cast throws ClassCastException. Kinds 0, 2, 6, 9, 10 and the
 * default branch need a Float; kinds 3, 5, 7, 8 and 11 need an Int.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import app.musicplayer.tasks.LibraryViewModel
import app.player.speed.VolumeDucker
import compat.SystemBarsUtils
import code.neon.app.musicplayer.fragments.player.flat.FlatPlayerFragment
import code.neon.app.musicplayer.fragments.player.material.MaterialFragment
import code.neon.app.musicplayer.fragments.player.normal.PlayerFragment
import code.neon.app.musicplayer.lyrics.LrcView
import drawables.GradientBackground
import json.JsonParser
import load.LoadState
import playback.FadePlayer
import progress.ProgressAnimator
import scrollbar.ScrollbarFader

class AnimatorUpdateDispatcher(
    val target: Any?,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Kinds 1 and 4 have no branch of their own, so like any unlisted kind they reach the
     * ProgressAnimator branch.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when {
            (kind == 0) -> (target as (Any?) -> Any?)(
                animation.animatedValue as Float,
            )
            (kind == 2) -> (target as LrcView).apply {
                dispatchTime = animation.animatedValue as Float
                invalidate()
            }
        (kind == 3) -> (target as FlatPlayerFragment).also {
            val background = GradientBackground(
                intArrayOf(animation.animatedValue as Int, android.R.color.transparent)
            )
            it.binding?.headerView?.background = background
        }
            (kind == 5) -> (target as MaterialFragment).also {
            // Kinds 5 and 8 skip the frame while the fragment is not added, since binding is then
            // dereferenced with !!; kind 3 uses safe calls instead.
            if (it.isAdded) {
                val background = GradientBackground(
                    intArrayOf(animation.animatedValue as Int, JsonParser.backgroundColor(it))
                )
                it.binding!!.headerView.background = background
            }
        }
            (kind == 6) -> (target as FadePlayer).also {
                it.setVolume(animation.animatedValue as Float)
            }
            (kind == 7) -> (target as LibraryViewModel).also {
                it.animatedState.update(animation.animatedValue as Int)
            }
            (kind == 8) -> (target as PlayerFragment).also {
            if (it.isAdded) {
                val background = GradientBackground(
                    intArrayOf(animation.animatedValue as Int, JsonParser.backgroundColor(it))
                )
                (it.binding!!.secondaryView as View).background = background
            }
        }
            (kind == 9) -> (target as VolumeDucker).player.volume = animation.animatedValue as Float
            (kind == 10) -> (target as ScrollbarFader).also {
                val floatValue = animation.animatedValue as Float
                // Maps the 0..1 fraction to a 0..255 alpha and truncates, so 0.5 gives 127 and 1.0
                // gives 255.
                it.thumb.setAlpha((255.0f * floatValue).toInt())
                it.fadeFraction = floatValue
            }
            (kind == 11) -> SystemBarsUtils.applyColor(target as LoadState, animation.animatedValue as Int)
            else -> (target as ProgressAnimator).also {
                it.fadeView.setAlpha(animation.animatedValue as Float)
            }
        }
    }
}
