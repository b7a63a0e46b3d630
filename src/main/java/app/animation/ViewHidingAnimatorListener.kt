/*
 * Sets the view to GONE when the animation ends, then lets the kind-0 handling run runnable if
 * present.
 */
package app.animation

import android.animation.Animator
import android.view.View

class ViewHidingAnimatorListener(
    val view: View,
    runnable: Runnable?,
) : TaggedAnimatorListener(runnable, 0)  {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            super.onAnimationEnd(animation)
        }
}
