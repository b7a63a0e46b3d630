package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable

import app.popup.PopupHost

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
     * Kind 0 passes events to the detector only while the view is checked; kind 1 always does; any
     * other kind drives a delayed popup action.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                val checkable = view as Checkable
                if (checkable.isChecked) {
                    (target as GestureDetector).onTouchEvent(motionEvent)
                } else {
                    false
                }
            }

            1 -> (target as GestureDetector).onTouchEvent(motionEvent)
            else -> {
                val host = target as PopupHost
                val runnable = host.popupRunnable
                val handler = host.handler
                val popupWindow = host.popupWindow
                val action = motionEvent.action
                val x = motionEvent.x.toInt()
                val y = motionEvent.y.toInt()
                // Only an action 0 (down) inside the showing popup's bounds starts the delay; for
                // example on a 200×100 popup, x=200 falls outside because the bounds are
                // exclusive.
                if (action != 0 || popupWindow == null || !popupWindow.isShowing || x < 0 || x >= popupWindow.width || y < 0 || y >= popupWindow.height) {
                    // Action 1 (up) cancels a pending runnable, so a touch released within 250 ms
                    // never fires it.
                    if (action == 1) {
                        handler.removeCallbacks(runnable)
                    }
                    return false
                }
                handler.postDelayed(runnable, 250L)
                false
            }
        }
    }
}
