package com.quatavo.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatavo.models.TappedPlayerEvent

/**
 * One page of the video pager. A tap on the page hands [TappedPlayerEvent] to [onEvent], which the
 * pager passes in.
 */
class PageViewHolder(itemView: View, private val onEvent: (Any) -> Unit) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /** The page's click. */
        @JvmStatic
        fun f(holder: PageViewHolder, v: View?) {
            holder.onEvent(TappedPlayerEvent)
        }
    }
}
