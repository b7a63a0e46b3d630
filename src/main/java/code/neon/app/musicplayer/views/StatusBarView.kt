package code.neon.app.musicplayer.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The view that stands in the status bar's place at the top of the mini player and status layouts.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
