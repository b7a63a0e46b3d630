package app.ui3;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.rennolix.mp4mp3.app.HomeActivity;

/**
 * The gestures on the detail player's thumbnail buttons: a tap on the left one (kind 0) plays the
 * previous video, on the right one (kind 1) the next, as the player's own previous and next
 * buttons do.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;

    public GestureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        DetailPlayerView view = (DetailPlayerView) HomeActivity.instance.binding;
        (kind == 0 ? view.playPrevButton : view.playNextButton).performClick();
        return true;
    }
}
