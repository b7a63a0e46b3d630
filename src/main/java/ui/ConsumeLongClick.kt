package ui

import android.view.View

/**
 * A long-press listener that takes every long press and does nothing with it, so that it goes no
 * further.
 */
class ConsumeLongClick : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
