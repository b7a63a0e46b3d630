package com.rennolix.player.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The fast-seek overlay's backdrop: the half of the view at the tapped side, its inner edge bowed
 * out by [radius] (LayoutChangeListener kind 0 sets it from the overlay's height).
 */
class CircleClipTapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var radius = 0f

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x30FFFFFF }

    /** Rebuilds the backdrop from the view's size and [radius], and redraws it. */
    fun updatePath() {
        val half = width * 0.5f
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(half - radius, 0f)
        path.quadTo(half + radius, height * 0.5f, half - radius, height.toFloat())
        path.lineTo(0f, height.toFloat())
        path.close()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }
}
