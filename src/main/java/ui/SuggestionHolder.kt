package ui

import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of one search suggestion row.
 */
class SuggestionHolder(val view: SuggestionView) : RecyclerView.ViewHolder(view)
