package com.rennolix.player.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.SecondsAlphaAction
import app.animation.SecondsAlphaUpdater
import app.animation.SecondsViewAnimator
import app.databinding.PlaybackControlsBinding
import com.rennolix.mp4mp3.videodownloader.R

/**
 * The fast-seek seconds view, root of PlaybackControlsBinding's seconds layout (variants above 5).
 * Its five animators fade its three triangles in turn, each starting the next when it ends, the
 * fifth the first again.
 */
class SecondsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /** One cycle of the five animators, in milliseconds. */
    val cycleDuration = 750L

    @JvmField
    val binding: PlaybackControlsBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.player_fast_seek_seconds_view, this, true)
        binding = PlaybackControlsBinding(
            this, findViewById(R.id.icon_1), findViewById(R.id.icon_2), findViewById(R.id.icon_3)
        )
    }

    @JvmField
    val firstAnimator: ValueAnimator =
        SecondsViewAnimator(this, SecondsAlphaAction(this, 0), SecondsAlphaUpdater(this, 3), SecondsAlphaAction(this, 8))

    @JvmField
    val secondAnimator: ValueAnimator =
        SecondsViewAnimator(this, SecondsAlphaAction(this, 9), SecondsAlphaUpdater(this, 4), SecondsAlphaAction(this, 1))

    @JvmField
    val thirdAnimator: ValueAnimator =
        SecondsViewAnimator(this, SecondsAlphaAction(this, 2), SecondsAlphaUpdater(this, 0), SecondsAlphaAction(this, 3))

    @JvmField
    val fourthAnimator: ValueAnimator =
        SecondsViewAnimator(this, SecondsAlphaAction(this, 4), SecondsAlphaUpdater(this, 1), SecondsAlphaAction(this, 5))

    @JvmField
    val fifthAnimator: ValueAnimator =
        SecondsViewAnimator(this, SecondsAlphaAction(this, 6), SecondsAlphaUpdater(this, 2), SecondsAlphaAction(this, 7))
}
