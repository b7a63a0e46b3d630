package ui

import android.view.View

/**
 * A click on a search suggestion row (kind 9): hands the row's suggestion to its host.
 */
class ItemAction(val kind: Int, val host: SuggestionHost, val view: SuggestionView) : View.OnClickListener {
    override fun onClick(v: View) {
        val suggestion = view.suggestion ?: return
        host.onSuggestionSelected(suggestion)
    }
}
