package code.neon.app.musicplayer.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/**
 * The text view of the player and panel titles; the layouts name it, the bindings keep it as a text view.
 */
class BaselineGridTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialTextView(context, attrs)
