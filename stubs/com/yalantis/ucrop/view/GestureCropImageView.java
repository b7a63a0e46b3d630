package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import crop.ZoomAnimator;

/**
 * Stand-in for uCrop's crop image view, which no registry serves here: an image drawn through one
 * matrix that the app's gesture, pinch and rotation-wheel listeners move, scale about a point and
 * turn, with the members under the names those listeners use. It crops nothing.
 */
public class GestureCropImageView extends ImageView {
    /** The matrix the image is drawn with. */
    public final Matrix mCurrentImageMatrix = new Matrix();
    /**
     * The scale is kept between these; a double tap goes from one to the other in
     * mDoubleTapScaleSteps steps (the values that LrcGestureHandler's double-tap comment works with).
     */
    public float mMinScale = 1.0f;
    public float mMaxScale = 10.0f;
    public int mDoubleTapScaleSteps = 5;
    /** The zoom a double tap has posted, cancelled by f(). */
    public Runnable mZoomImageToPositionRunnable;
    /** The point a pinch scales the image about: the view's centre. */
    public float K;
    public float L;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        K = w / 2.0f;
        L = h / 2.0f;
    }

    /** The scale that a matrix applies (the length of its scaled x axis). */
    public float getMatrixScale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Moves the image by dx, dy. */
    public void postTranslate(float dx, float dy) {
        mCurrentImageMatrix.postTranslate(dx, dy);
        setImageMatrix(mCurrentImageMatrix);
    }

    /** Scales the image by deltaScale about (px, py), unless that takes it outside mMinScale..mMaxScale. */
    public void k(float deltaScale, float px, float py) {
        float scale = getMatrixScale(mCurrentImageMatrix) * deltaScale;
        if (scale >= mMinScale && scale <= mMaxScale) {
            mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(mCurrentImageMatrix);
        }
    }

    /** Turns the image by degrees about the view's centre. */
    public void j(float degrees) {
        mCurrentImageMatrix.postRotate(degrees, getWidth() / 2.0f, getHeight() / 2.0f);
        setImageMatrix(mCurrentImageMatrix);
    }

    /** Cancels the zoom that a double tap posted. */
    public void f() {
        removeCallbacks(mZoomImageToPositionRunnable);
    }

    /** Brings the scale back within mMinScale..mMaxScale about the centre, animated or at once. */
    public void m(boolean animate) {
        float scale = getMatrixScale(mCurrentImageMatrix);
        float target = Math.max(mMinScale, Math.min(scale, mMaxScale));
        if (target == scale) {
            return;
        }
        if (animate) {
            mZoomImageToPositionRunnable = new ZoomAnimator(this, scale, target - scale, getWidth() / 2.0f, getHeight() / 2.0f);
            post(mZoomImageToPositionRunnable);
        } else {
            mCurrentImageMatrix.postScale(target / scale, target / scale, getWidth() / 2.0f, getHeight() / 2.0f);
            setImageMatrix(mCurrentImageMatrix);
        }
    }
}
