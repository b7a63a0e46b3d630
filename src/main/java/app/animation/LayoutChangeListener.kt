/*
 * Reacts to layout passes of a view in one of three ways chosen by kind. It resizes a fast-seek
 * overlay's tap circle from the view height, or rebuilds a shape whose four corners are rounded to
 * half the image's width, or mirrors the view's padding onto a content layout and a background
 * image. Each kind recomputes from the current geometry on every call and ignores the old bounds
 * passed in.
 */
package app.animation

import android.view.View
import android.widget.RelativeLayout
import app.player.PlayerEvent
import com.google.android.material.shape.AbsoluteCornerSize as FixedCornerSize
import app.util3.MediaHelper
import com.google.android.material.shape.RoundedCornerTreatment as RoundCorner
import app.util3.ShapeModel
import code.neon.app.musicplayer.views.RetroShapeableImageView
import com.rennolix.player.views.PlayerFastSeekOverlay

class LayoutChangeListener(
    val target: Any?,
    val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Kind 1 has no branch, so it and any other unlisted kind take the PlayerEvent path.
        when (kind) {
            0 -> {
                val tapView = (target as PlayerFastSeekOverlay).circleClipTapView
                // The radius scales with height, so a 570 px tall view gives 50f.
                val newCircleClipTapViewRadius = v.height / 11.4f
                // Skipping an equal radius avoids rebuilding the path on layouts that did not
                // change the height.
                if (tapView.radius != newCircleClipTapViewRadius) {
                    tapView.radius = newCircleClipTapViewRadius
                    tapView.updatePath()
                }
            }
            2 -> {
                val view = target as RetroShapeableImageView
                // Uses the target's own width rather than v's, so a 200 px wide image gets 100f on
                // every corner.
                val defaultCornerRadius = view.width / 2f
                val topLeftCorner = RoundCorner()
                val topRightCorner = RoundCorner()
                val bottomRightCorner = RoundCorner()
                val bottomLeftCorner = RoundCorner()
                val topEdge = MediaHelper(0)
                val rightEdge = MediaHelper(0)
                val bottomEdge = MediaHelper(0)
                val leftEdge = MediaHelper(0)
                val topLeftSize = FixedCornerSize(defaultCornerRadius)
                val topRightSize = FixedCornerSize(defaultCornerRadius)
                val bottomRightSize = FixedCornerSize(defaultCornerRadius)
                val bottomLeftSize = FixedCornerSize(defaultCornerRadius)
                // Every corner gets a fresh RoundCorner and FixedCornerSize, and every edge a
                // fresh MediaHelper(0), before the whole shape is applied to the view in one call.
                val shape = ShapeModel(0)
                shape.topLeftCorner = topLeftCorner
                shape.topRightCorner = topRightCorner
                shape.bottomRightCorner = bottomRightCorner
                shape.bottomLeftCorner = bottomLeftCorner
                shape.topLeftCornerSize = topLeftSize
                shape.topRightCornerSize = topRightSize
                shape.bottomRightCornerSize = bottomRightSize
                shape.bottomLeftCornerSize = bottomLeftSize
                shape.topEdge = topEdge
                shape.rightEdge = rightEdge
                shape.bottomEdge = bottomEdge
                shape.leftEdge = leftEdge
                view.applyShape(shape)
            }
            else -> with(target as PlayerEvent) {
                // The content layout takes v's padding as is, so it follows v on every layout pass
                // while the background image gets the same values negated.
                binding.contentLayout.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, v.paddingBottom)
                val backgroundImageParams =
                    binding.backgroundImage.getLayoutParams() as RelativeLayout.LayoutParams
                // The background margins are the negatives of the padding on the same sides, so
                // the image extends beyond the padded area.
                backgroundImageParams.leftMargin = -v.paddingLeft
                backgroundImageParams.topMargin = -v.paddingTop
                backgroundImageParams.rightMargin = -v.paddingRight
                backgroundImageParams.bottomMargin = -v.paddingBottom
            }
        }
    }
}
