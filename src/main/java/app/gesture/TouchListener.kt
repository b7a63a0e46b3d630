/*
 * Forwards a view's touch events to the GestureDetector held in target, with kind deciding whether
 * the view's checked state gates them. The no-argument constructor sets kind 1 but leaves target
 * null, so target must be set before any touch arrives.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable

class TouchListener : View.OnTouchListener {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor() {
        kind = 1
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 0 passes events to the detector only while the view is checked; any other kind always
     * does.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                // Kind 0 needs a view that implements Checkable; any other view makes this cast
                // throw.
                val checkable = view as Checkable
                if (checkable.isChecked) {
                    (target as GestureDetector).onTouchEvent(motionEvent)
                } else {
                    false
                }
            }

            else -> (target as GestureDetector).onTouchEvent(motionEvent)
        }
    }
}
