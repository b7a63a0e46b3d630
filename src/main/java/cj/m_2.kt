package cj

import android.view.View

/**
 * Applies an effect to one page from its position relative to the current page.
 */
interface m_2 {
    fun n(view: View, position: Float)
}
