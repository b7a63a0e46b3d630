/*
 * Measures each child it is given at the fixed width spec with an unspecified height (mode 0), and
 * keeps the tallest measured height in the shared IntRef.
 */
package app.ui.dialog

import android.view.View
import kotlin.jvm.internal.Ref

class MaxChildHeightMeasurer(
    private val widthMeasureSpec: Int,
    private val maxChildHeight: Ref.IntRef
) : (View) -> Unit {
    override fun invoke(child: View) {
        child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0))

        val childHeight = child.measuredHeight
        if (childHeight <= maxChildHeight.element) return

        maxChildHeight.element = childHeight
    }
}
