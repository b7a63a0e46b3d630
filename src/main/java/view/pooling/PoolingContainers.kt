package view.pooling

import android.view.View
import androidx.customview.poolingcontainer.R
import viewtree.ViewTreeSequence
import view.pooling.PoolingTagHolder

object PoolingContainers {
    val listenerHolderTagId: Int = R.id.pooling_container_listener_holder_tag
    val isPoolingContainerTagId: Int = R.id.is_pooling_container_tag

    /**
     * Walks [view] and the views of its tree, giving each one a listener holder tag if it has
     * none yet. Throws [ClassCastException] as soon as a holder contains any listener.
     */
    fun checkNoPoolingListeners(view: View) {
        // Every view visited gets a holder tag stored, so this call also mutates the tree even
        // when no listener is found.
        sequence(ViewTreeSequence(view, null)).forEach { v ->
            val holder = v.getTag(listenerHolderTagId) as PoolingTagHolder? ?: PoolingTagHolder().also {
                v.setTag(listenerHolderTagId, it)
            }
            val listeners = holder.listeners
            val lastIndex = listeners.lastIndex
            // A non-empty listener list makes lastIndex at least 0; the last listener's class is
            // read before the throw.
            if (-1 < lastIndex) {
                listeners[lastIndex]!!.javaClass
                throw ClassCastException()
            }
        }
    }
}
