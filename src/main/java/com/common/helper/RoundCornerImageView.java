/*
 * Image view that clips its drawing to a rounded rectangle. The corner radius comes from one XML
 * dimension attribute or from setCornerRadius. onSizeChanged builds the clip path from the current
 * radius and size, and onDraw clips to that path if it exists. The view draws unclipped while no
 * path has been built.
 */
package com.common.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.rennolix.mp4mp3.videodownloader.R;

import app.jsbridge.DecayInterpolator;

public class RoundCornerImageView extends AppCompatImageView {
    public Path clipPath;
    public int cornerRadius;

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.attrResourceFx});
            try {
                // A missing attribute gives a radius of 0. A radius of 0 makes onSizeChanged skip
                // building a path, so no clipping happens.
                this.cornerRadius = a.getDimensionPixelOffset(0, 0);
            } catch (Exception ignored) {
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Only the stored radius and a redraw are changed here. The clip path is rebuilt in
     * onSizeChanged alone, so the new radius reaches the path after the next size change.
     */
    public final void setCornerRadius(int radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.clipPath == null) {
            super.onDraw(canvas);
            return;
        }
        // save and restore bracket the clip so it applies only to this view's own drawing and not
        // to anything drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A zero width, height or radius leaves the existing path untouched. A path built earlier
        // keeps clipping with its old bounds, and a path never built stays null.
        if (!(w == 0 || h == 0 || this.cornerRadius == 0)) {
            if (this.clipPath == null) {
                this.clipPath = new Path();
            } else {
                // The existing Path is reused after reset() instead of being reallocated on each
                // resize.
                this.clipPath.reset();
            }
            // The left and top edges are DecayInterpolator.endValue, and the right and bottom
            // edges are the new width and height.
            RectF roundRect = new RectF(DecayInterpolator.endValue, DecayInterpolator.endValue, (float) w, (float) h);
            this.clipPath.addRoundRect(roundRect, (float) this.cornerRadius, (float) this.cornerRadius, Path.Direction.CCW);
        }
    }
}
