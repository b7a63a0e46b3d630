/*
 * Horizontal seek bar drawn by hand as a track, a buffer line, a progress line, a shadow circle
 * and a thumb. In mode 0, progress runs from 0 at the left edge to 1 at the right; in any other
 * mode it runs from -0.5 to 0.5 around the center. Touch handling follows one pointer id: a down
 * sets progress and enters the pressed state, moves update progress and notify the listener, and
 * lifting or cancelling that pointer leaves the pressed state. Progress is saved and restored
 * through SliderSavedState.
 */
package com.rennolix.mp4mp3.app;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.PointerIcon;
import android.view.View;

import app.ui3.AppUtils2;
import app.ui3.SeekListener;
import app.ui3.SliderSavedState;

import math.MathUtils;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CustomSeekBar extends View {

    /**
     * Track default is white with partial alpha, so the background shows through the unfilled
     * part.
     */
    public static final int DEFAULT_TRACK_COLOR  = Color.parseColor("#59FFFFFF");
    public static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#ff3a48");
    public final int trackColor;
    public final int progressColor;
    public final int bufferColor;
    public static final int DEFAULT_THUMB_COLOR  = Color.parseColor("#ff3a48");
    public static final int DEFAULT_SHADOW_COLOR = Color.parseColor("#40888888");

    public final Paint trackPaint = new Paint();
    /**
     * Fraction of the bounds width covered by the buffer line, measured from the left edge in mode
     * 0 and from the center otherwise; it is never clamped.
     */
    public float bufferProgress;
    public final Paint bufferPaint = new Paint();
    public final Paint progressPaint = new Paint();
    public final Paint thumbPaint;
    public final Paint shadowPaint;
    public final float thumbMinRadius;
    public final float thumbMaxRadius;
    public final float thumbRadius;

    public final RectF bounds;
    public final PointF thumbCenter;

    public float trackStrokeWidth;
    public float progressStrokeWidth;

    /**
     * Touch input keeps this within 0..1 in mode 0 and -0.5..0.5 otherwise; setPosition and state
     * restore store values unclamped.
     */
    public float progress;
    /**
     * -1 is MotionEvent.INVALID_POINTER_ID, meaning no pointer is being tracked.
     */
    public int activePointerId;

    public boolean pressed;
    public final ObjectAnimator pressAnimator;

    public final int mode;
    public final int thumbColor;
    /**
     * When attrs is null this stays 0 (fully transparent), and both stroke widths stay 0, which
     * Paint draws as one-pixel hairlines.
     */
    public int shadowColor;

    public CustomSeekBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        final Resources resources = context.getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, AppUtils2.customSeekBarAttrs, 0, 0);
            try {
                // Default stroke width of 4 dp in pixels; at density 2.0 that is 8.
                final int defaultStatusBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics);
                mode = a.getInt(4, 0);
                trackColor = a.getColor(1, DEFAULT_TRACK_COLOR);
                progressColor = a.getColor(2, DEFAULT_PROGRESS_COLOR);
                bufferColor = a.getColor(0, Color.RED);
                thumbColor = a.getColor(5, DEFAULT_THUMB_COLOR);
                shadowColor = a.getColor(6, DEFAULT_SHADOW_COLOR);
                // Track and progress both read attribute index 3, so they always share one stroke
                // width.
                trackStrokeWidth = a.getDimensionPixelSize(3, defaultStatusBarHeight);
                progressStrokeWidth = a.getDimensionPixelSize(3, defaultStatusBarHeight);
            } finally {
                a.recycle();
            }
        } else {
            mode = 0;
            trackColor = DEFAULT_TRACK_COLOR;
            progressColor = DEFAULT_PROGRESS_COLOR;
            bufferColor = Color.RED;
            thumbColor = DEFAULT_THUMB_COLOR;
        }
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackStrokeWidth);
        bufferPaint.setColor(bufferColor);
        bufferPaint.setStyle(Paint.Style.STROKE);
        bufferPaint.setStrokeWidth(trackStrokeWidth);


        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        // The cast truncates: 6 dp at density 2.625 is 15.75, stored as 15.
        thumbRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, displayMetrics);
        thumbPaint = new Paint();
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setAntiAlias(true);

        thumbMinRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                displayMetrics);
        thumbMaxRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                displayMetrics);

        shadowPaint = new Paint();
        shadowPaint.setColor(shadowColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);

        bounds = new RectF(0, 0, 0, 0);
        thumbCenter = new PointF(0f, 0f);

        progress = 0f;
        activePointerId = -1;
        pressed = false;
        // Animates the property named pressedState on this view; togglePressed sets the start and
        // end values before each run.
        pressAnimator = ObjectAnimator.ofFloat(this, "pressedState", 0f);
        // Skipped in the layout editor; pointer icons need API 24.
        if (!isInEditMode()) {
            if (Build.VERSION.SDK_INT >= 24) {
                setPointerIcon(PointerIcon.getSystemIcon(context, PointerIcon.TYPE_GRAB));
            }
        }
    }

    /**
     * x includes the left padding, while bounds.width() excludes padding. Example with width 200
     * and x 50: mode 0 gives 0.25, and other modes give 0.25 - 0.5 = -0.25. The listener hears
     * every update.
     */
    public final void updateProgressFromTouch(final MotionEvent event, final int pointerIndex) {
        final float x = event.getX(pointerIndex);
        if (mode == 0) {
            progress = Math.min(1.f, Math.max(0.f, x / bounds.width()));
        } else {
            progress = Math.min(0.5f, Math.max(-0.5f, x / bounds.width() - .5f));
        }
        if (listener != null)  listener.onProgress(progress);
    }

    public final void togglePressed() {
        // Cancelling first stops a running animation from competing with the new one.
        pressAnimator.cancel();
        pressed = !pressed;
        if (pressed) {
            pressAnimator.setFloatValues(0f, 1f);
        } else {
            pressAnimator.setFloatValues(0f, 0f);
        }
        pressAnimator.start();

        // The listener is told the new pressed flag on both press and release.
        if (listener != null)
            listener.onSeekChanged(this, pressed);
    }

    public SeekListener listener;

    @Override
    public final boolean isPressed() {
        return pressed;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The thumb is placed on the same scale as the progress line below, so the thumb sits at
        // the line's end.
        if (mode == 0) {
            thumbCenter.x = bounds.left + progress * bounds.width();
        } else {
            thumbCenter.x = bounds.centerX() + progress * bounds.width();
        }
        thumbCenter.y = bounds.centerY();
        canvas.drawLine(bounds.left, bounds.centerY(), bounds.right, bounds.centerY(), trackPaint);

        // Drawing order matters: the buffer and progress lines are drawn over the full track, and
        // the thumb over the shadow. In mode 1, progress -0.25 with width 200 draws a line from
        // the center 50 px to the left.
        if(mode == 1){
            canvas.drawLine(bounds.centerX(), bounds.centerY(), bounds.centerX() + (bounds.width() * bufferProgress), bounds.centerY(), bufferPaint);
            canvas.drawLine(bounds.centerX(), bounds.centerY(), bounds.centerX() + (bounds.width() * progress), bounds.centerY(), progressPaint);
        }else {
            canvas.drawLine(bounds.left, bounds.centerY(), bounds.left + (bounds.width() * bufferProgress), bounds.centerY(), bufferPaint);
            canvas.drawLine(bounds.left, bounds.centerY(), bounds.left + (bounds.width() * progress), bounds.centerY(), progressPaint);
        }

        // Every argument here is fixed per instance, so the shadow radius does not follow pressed
        // or progress.
        canvas.drawCircle(thumbCenter.x, thumbCenter.y, MathUtils.lerp(thumbMaxRadius, thumbMinRadius, 0.0f, thumbMinRadius),  shadowPaint);
        canvas.drawCircle(thumbCenter.x, thumbCenter.y, thumbRadius, thumbPaint);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // bounds is the content rectangle inside the padding and is set only after super has
        // measured; until then it is empty, so drawing and touch mapping depend on this pass.
        final int left = getPaddingLeft();
        final int right = getMeasuredWidth() - getPaddingRight();
        final float top = 0f + getPaddingTop();
        final float bottom = getMeasuredHeight() - getPaddingBottom();
        bounds.set(left, top, right, bottom);
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        // State that is not a SliderSavedState goes to super unchanged.
        if (!(state instanceof SliderSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final SliderSavedState ss = (SliderSavedState) state;
        // The wrapped super state must be restored before the slider value is applied.
        super.onRestoreInstanceState(ss.getSuperState());
        progress = ss.sliderValue;
        invalidate();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        // Wraps the super state so View's own saved data survives alongside the progress value.
        final SliderSavedState ss = new SliderSavedState(superState);
        ss.sliderValue = progress;
        return ss;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // A new touch is claimed only while no pointer is tracked; returning true is what
                // keeps the rest of the gesture coming to this view.
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    final int pointerIndex = event.getActionIndex();
                    if (pointerIndex < event.getPointerCount()) {
                        activePointerId = event.getPointerId(pointerIndex);
                        updateProgressFromTouch(event, pointerIndex);
                        invalidate();
                        togglePressed();
                        if (Build.VERSION.SDK_INT >= 24) {
                            setPointerIcon(PointerIcon.getSystemIcon(getContext(), PointerIcon.TYPE_GRABBING));
                        }
                        return true;
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Only the tracked pointer's lift or cancel ends the drag; events from other
                // pointers are declined.
                if (event.getPointerId(event.getActionIndex()) != activePointerId) {
                    return false;
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                togglePressed();
                if (Build.VERSION.SDK_INT >= 24) {
                    setPointerIcon(PointerIcon.getSystemIcon(getContext(), PointerIcon.TYPE_GRAB));
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // The move is applied only when the pointer at the action index is the tracked
                // one.
                final int pointerIndex = event.getActionIndex();
                if (pointerIndex >= event.getPointerCount()  || event.getPointerId(pointerIndex) != activePointerId) {
                    return false;
                }
                updateProgressFromTouch(event, pointerIndex);
                invalidate();
                return true;
            }
        }
        return false;
    }

    public final void setBufferProgress(float bufferProgress) {
        // Not clamped; it uses the same scale as progress for the current mode.
        this.bufferProgress = bufferProgress;
        invalidate();
    }

    /** Moves the thumb to the given progress and redraws. */
    public final void setPosition(float position) {
        // Unlike a touch, this neither clamps nor calls the listener.
        this.progress = position;
        invalidate();
    }
}
