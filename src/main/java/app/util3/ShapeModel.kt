package app.util3

import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * A shape's four corners, their sizes and its four edges, set one by one (LayoutChangeListener
 * kind 2 rounds a cover image this way); [build] makes Material's shape model of them. The edges
 * are MediaHelper's plain straight ones (kind 0), which are Material's own default.
 */
class ShapeModel(@JvmField val kind: Int) {
    var topLeftCorner: CornerTreatment? = null
    var topRightCorner: CornerTreatment? = null
    var bottomRightCorner: CornerTreatment? = null
    var bottomLeftCorner: CornerTreatment? = null
    var topLeftCornerSize: CornerSize? = null
    var topRightCornerSize: CornerSize? = null
    var bottomRightCornerSize: CornerSize? = null
    var bottomLeftCornerSize: CornerSize? = null
    var topEdge: MediaHelper? = null
    var rightEdge: MediaHelper? = null
    var bottomEdge: MediaHelper? = null
    var leftEdge: MediaHelper? = null

    /** Material's shape model with the corners and sizes set here; one left unset keeps its default. */
    fun build(): ShapeAppearanceModel {
        val builder = ShapeAppearanceModel.builder()
        topLeftCorner?.let { builder.setTopLeftCorner(it) }
        topRightCorner?.let { builder.setTopRightCorner(it) }
        bottomRightCorner?.let { builder.setBottomRightCorner(it) }
        bottomLeftCorner?.let { builder.setBottomLeftCorner(it) }
        topLeftCornerSize?.let { builder.setTopLeftCornerSize(it) }
        topRightCornerSize?.let { builder.setTopRightCornerSize(it) }
        bottomRightCornerSize?.let { builder.setBottomRightCornerSize(it) }
        bottomLeftCornerSize?.let { builder.setBottomLeftCornerSize(it) }
        return builder.build()
    }
}
