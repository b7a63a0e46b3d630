package code.neon.app.musicplayer.views

import android.content.Context
import android.util.AttributeSet
import app.util3.ShapeModel
import com.google.android.material.imageview.ShapeableImageView

/**
 * The player's cover image; its shape is set through the ShapeableImageView shape model.
 */
class RetroShapeableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShapeableImageView(context, attrs) {

    /** Clips the image to [shape]. */
    fun applyShape(shape: ShapeModel) {
        shapeAppearanceModel = shape.build()
    }
}
