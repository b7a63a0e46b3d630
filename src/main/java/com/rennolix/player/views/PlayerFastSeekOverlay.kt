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

    fun onSeekFinished() {
        visibility = View.GONE
    }
}
