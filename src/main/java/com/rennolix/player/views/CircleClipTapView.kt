package com.rennolix.player.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The fast-seek overlay's backdrop: a circle of [radius] centred in the view (LayoutChangeListener
 * kind 0 sets it from the overlay's height).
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
        path.reset()
        path.addCircle(width * 0.5f, height * 0.5f, radius, Path.Direction.CW)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }
}
