package code.neon.app.musicplayer.views.insets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import ui.view.InsetsListener
import ui.style.EdgeToEdgeSupport

/**
 * A [ConstraintLayout] that attaches an [InsetsListener] to itself, except in the layout editor
 * and when [EdgeToEdgeSupport.isSupported] holds.
 */
class InsetsConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, DEFAULT_STYLE_ATTR) {

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }

    /**
     * Only outside the layout editor and only when edge-to-edge is unsupported; otherwise no
     * insets listener is attached and the view keeps its own padding.
     */
    init {
        if (!isInEditMode && !EdgeToEdgeSupport.isSupported()) {
            ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(16))
        }
    }
}
