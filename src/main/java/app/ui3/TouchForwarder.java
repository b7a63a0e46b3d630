package app.ui3;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hands the touches of a detail player's thumbnail button to that side's gesture detector: kind 0
 * the previous button's (left), kind 1 the next button's (right).
 */
public final class TouchForwarder implements View.OnTouchListener {
    public final DetailPlayerView owner;
    public final int kind;

    public TouchForwarder(DetailPlayerView owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        GestureDetector detector = this.kind == 0 ? this.owner.leftGestureDetector : this.owner.rightGestureDetector;
        return detector.onTouchEvent(event);
    }
}
