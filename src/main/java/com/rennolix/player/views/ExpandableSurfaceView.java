package com.rennolix.player.views;

import android.content.Context;
import android.view.SurfaceView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * The video player's surface, sized to the video's aspect ratio by its resize mode (ExoPlayer's
 * {@link AspectRatioFrameLayout} modes: fit inside the space, fill it, or zoom to cover it).
 */
public final class ExpandableSurfaceView extends SurfaceView {
    public int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    /** The video's width over its height; 0 until the video's size is known. */
    public float aspectRatio;

    public ExpandableSurfaceView(Context context) {
        super(context);
    }

    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (aspectRatio <= 0 || width == 0 || height == 0 || resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
            return;
        }
        boolean wider = aspectRatio > (float) width / height;
        // Fit shrinks the side that overflows; zoom grows the side that falls short.
        if (wider == (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM)) {
            width = (int) (height * aspectRatio);
        } else {
            height = (int) (width / aspectRatio);
        }
        setMeasuredDimension(width, height);
    }
}
