package com.rennolix.player.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The fast-seek seconds view, root of PlaybackControlsBinding's seconds layout (variants above 5).
 */
class SecondsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs)
