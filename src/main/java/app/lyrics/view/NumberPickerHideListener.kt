/*
 * Hides the picker held in ref once the animation ends. ref.element is read only at that point, so
 * it may be filled after the listener is created.
 */
package app.lyrics.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.travijuu.numberpicker.library.NumberPicker
import kotlin.jvm.internal.Ref

class NumberPickerHideListener(val ref: Ref.ObjectRef<NumberPicker>): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        ref.element.visibility = View.GONE
    }
}
