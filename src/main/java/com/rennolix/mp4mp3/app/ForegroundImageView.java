/*
 * Image view that draws an extra drawable on top of its image, read from the first styled
 * foreground attribute or set through setForeground. It keeps that drawable's bounds equal to the
 * view size, its state equal to the view's drawable state, and its callback pointing at this view
 * so its invalidations redraw the view.
 */
package com.rennolix.mp4mp3.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui3.AppUtils2;

public class ForegroundImageView extends AppCompatImageView {

    public Drawable foregroundDrawable;

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, AppUtils2.foregroundAttrs);
        Drawable drawable = ta.getDrawable(0);

        if (drawable != null) {
            this.setForeground(drawable);
        }

        ta.recycle();
    }

    @Override
    public final void setForeground(Drawable foreground) {
        // Setting the same drawable again does nothing.
        if (foregroundDrawable != foreground) {
            if (foregroundDrawable != null) {
                // Detaching the old drawable keeps it from invalidating or scheduling work on this
                // view after being replaced.
                foregroundDrawable.setCallback(null);
                unscheduleDrawable(foregroundDrawable);
            }

            foregroundDrawable = foreground;

            if (foreground != null) {
                // The callback lets the drawable request redraws; verifyDrawable must also accept
                // it, or those requests are ignored.
                foreground.setCallback(this);

                if (foreground.isStateful()) {
                    foreground.setState(getDrawableState());
                }
            }

            // Layout is requested because bounds are applied during measure and size change.
            requestLayout();
            invalidate();
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        Drawable foreground = foregroundDrawable;
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

        Drawable foreground = foregroundDrawable;
        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Drawable foreground = foregroundDrawable;
        if (foreground != null) {
            // Bounds are reset after each measure so the overlay covers the whole view, including
            // when the size has not changed.
            foreground.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            invalidate();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        Drawable foreground = foregroundDrawable;
        if (foreground != null) {
            foreground.setBounds(0, 0, w, h);
            invalidate();
        }
    }

    @Override
    public final boolean verifyDrawable(Drawable who) {
        // Accepts the foreground as well, so its animations and invalidations reach this view.
        return super.verifyDrawable(who) || who == foregroundDrawable;
    }

    @Override
    public final void draw(Canvas canvas) {
        // Drawing after super puts the foreground above the background and the image.
        super.draw(canvas);

        Drawable foreground = foregroundDrawable;
        if (foreground != null) {
            foreground.draw(canvas);
        }
    }
}
