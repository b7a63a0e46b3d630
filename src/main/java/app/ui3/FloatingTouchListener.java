package app.ui3;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * Moves the floating player's window with the finger, kept inside the visible frame (not while
 * full screen); a short tap shows or hides its controls.
 */
public final class FloatingTouchListener implements View.OnTouchListener {
    public final FloatingPlayerController owner;
    public final PointF touchStart;
    public final PendingState pendingState;
    public final PointF windowStart;
    public final Rect visibleFrame;

    public FloatingTouchListener(FloatingPlayerController owner, PointF touchStart, PendingState pendingState, PointF windowStart, Rect visibleFrame) {
        this.owner = owner;
        this.touchStart = touchStart;
        this.pendingState = pendingState;
        this.windowStart = windowStart;
        this.visibleFrame = visibleFrame;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FloatingPlayerView view = this.owner.floatingView;
        WindowManager.LayoutParams params = view.getWindowLayoutParams();
        float dx = event.getRawX() - this.touchStart.x;
        float dy = event.getRawY() - this.touchStart.y;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touchStart.set(event.getRawX(), event.getRawY());
                this.windowStart.set(params.x, params.y);
                this.pendingState.timestamp = event.getEventTime();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!view.isFullscreen) {
                    params.x = clamp((int) (this.windowStart.x + dx), this.visibleFrame.left, this.visibleFrame.right - v.getWidth());
                    params.y = clamp((int) (this.windowStart.y + dy), this.visibleFrame.top, this.visibleFrame.bottom - v.getHeight());
                    this.owner.windowManager.updateViewLayout(view, params);
                }
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                // A touch that stayed put and ended before a long press would start is a tap.
                if (Math.abs(dx) < slop && Math.abs(dy) < slop && event.getEventTime() - this.pendingState.timestamp < ViewConfiguration.getLongPressTimeout()) {
                    if (view.controlsVisible) {
                        view.setControlsVisible(false);
                    } else {
                        view.scheduleHideControls(false);
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /** Keeps value within min..max; an empty frame (not laid out yet) leaves it as it is. */
    public final int clamp(int value, int min, int max) {
        if (this.visibleFrame.isEmpty() || max < min) {
            return value;
        }
        return Math.max(min, Math.min(max, value));
    }
}
