package com.common.helper.ext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator that draws an arc and turns it while spinning; the direction sets where the
 * arc starts.
 */
public class CircularProgress extends View {
    public enum Direction { LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_END }

    public Direction direction = Direction.TOP_TO_BOTTOM;
    public boolean spinning;
    public float angle;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2196F3);
    }

    public final void setSpinning(boolean spinning) {
        this.spinning = spinning;
        invalidate();
    }

    /** Angle in degrees where the arc starts for the current direction. */
    public final float startAngle() {
        switch (ProgressDirectionMap.directionIndexes[direction.ordinal()]) {
            case 1:
                return 180f;
            case 2:
                return 0f;
            case 3:
                return 270f;
            default:
                return 90f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, startAngle() + angle, 270f, false, paint);
        if (spinning) {
            angle = (angle + 6f) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
