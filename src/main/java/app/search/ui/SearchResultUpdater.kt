/*
 * Applies asynchronous updates to a SearchFragment. With kind 0 it merges or replaces pages of
 * results in the search adapter. With any other kind it moves the keyboard popup by setting its
 * bottom margin. The progress bar is hidden whenever a result page arrives, even an empty one.
 */
package app.search.ui

import android.view.ViewGroup
import androidx.core.view.isGone
import app.musicplayer.tasks.SearchResults
import code.neon.app.musicplayer.fragments.search.SearchFragment

class SearchResultUpdater(
    val fragment: SearchFragment,
    val kind: Int
) : ((Any?) -> Unit) {
    override fun invoke(value: Any?) {
        when (kind) {
            KIND_LIST -> {
                val (items, page) = value as SearchResults
                fragment.binding.progressBarSearch.isGone = true
                val adapter = fragment.searchAdapter
                // Later pages append: with 20 existing items and 10 new ones, the adapter holds 30
                // and is told 10 items were inserted at position 20.
                if (page > 1) {
                    val addEntryCommand = mutableListOf<Any>()
                    adapter.items.forEach { addEntryCommand += it }
                    items.forEach { addEntryCommand += it}
                    // The combined list is empty only when both the old items and the new page are
                    // empty.
                    if (addEntryCommand.isNotEmpty()) {
                    adapter.items = addEntryCommand
                    adapter.notifyItemRangeInserted(adapter.items.size - items.size, items.size)
                    } else {
                        adapter.setItems(mutableListOf())
                    }
                } else {
                    // Page 1 or lower replaces the whole list, so a new query drops earlier
                    // results.
                    if (items.isNotEmpty()) {
                        adapter.setItems(items)
                    } else {
                        adapter.setItems(mutableListOf())
                    }
                }
            }
            else -> {
                val bottom = value as Int
                val param = fragment.binding.keyboardPopup.layoutParams
                (param as ViewGroup.MarginLayoutParams).bottomMargin = bottom
                // The new margin takes effect only once the params are assigned back to the view.
                fragment.binding.keyboardPopup.layoutParams = param
            }
        }
    }

    private companion object {
        const val KIND_LIST = 0
    }
}
