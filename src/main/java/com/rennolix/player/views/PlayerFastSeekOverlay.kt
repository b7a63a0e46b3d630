package com.rennolix.player.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The overlay shown over the player while a fast seek runs; it hides itself when the seek ends.
 */
class PlayerFastSeekOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /** The backdrop drawn behind the seek's seconds. */
    val circleClipTapView = CircleClipTapView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun onSeekFinished() {
        visibility = View.GONE
    }
}
