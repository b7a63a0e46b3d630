package ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * One search suggestion row: its text view, the suggestion it shows, and the listener that a click
 * on the row goes to.
 */
class SuggestionView(context: Context, defStyleAttr: Int) : FrameLayout(context, null, defStyleAttr) {
    var suggestion: Suggestion? = null
    var listener: View.OnClickListener? = null
    val textView = TextView(context)

    init {
        addView(textView)
        setOnClickListener { listener?.onClick(it) }
    }
}
