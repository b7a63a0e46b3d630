package ui

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * A page of the main pager: an empty container that the page's view is put in when it is bound.
 */
class PageHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)
