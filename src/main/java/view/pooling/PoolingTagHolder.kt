package view.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * The listeners a view keeps under its pooling container listener holder tag.
 */
class PoolingTagHolder {
    val listeners = ArrayList<PoolingContainerListener?>()
}
