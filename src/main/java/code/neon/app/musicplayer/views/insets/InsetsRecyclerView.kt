package code.neon.app.musicplayer.views.insets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import ui.view.InsetsListener
import ui.style.EdgeToEdgeSupport

/**
 * A [RecyclerView] that attaches an [InsetsListener] to itself, except in the layout editor
 * and when [EdgeToEdgeSupport.isSupported] holds.
 */
class InsetsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs, DEFAULT_STYLE_ATTR) {

    companion object {
        const val DEFAULT_STYLE_ATTR = 0
    }

    init {
        // Same rule as the constraint layout, but the listener here is built with 18 rather than
        // 16.
        if (!isInEditMode && !EdgeToEdgeSupport.isSupported()) {
            ViewCompat.setOnApplyWindowInsetsListener(this, InsetsListener(18))
        }
    }
}
