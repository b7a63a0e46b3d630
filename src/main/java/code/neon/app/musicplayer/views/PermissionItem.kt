package code.neon.app.musicplayer.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * One row of the permission panel, a frame that holds the row's views.
 */
class PermissionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
