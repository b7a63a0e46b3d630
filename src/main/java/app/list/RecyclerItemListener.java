package app.list;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayerEvent;

/**
 * A list's touch watcher; kind picks the list. Kind 7, the detail player's related list: the
 * sliding panel around it doesn't take the list's drags. Kind 8, the video player's queue panel:
 * a touch keeps the player's controls from hiding. Neither takes the touch from the list.
 */
public final class RecyclerItemListener implements RecyclerView.OnItemTouchListener {
    public final Object target;
    public final int kind;

    public RecyclerItemListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event) {
        if (kind == 8) {
            ((PlayerEvent) target).resetHideTimer();
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN && list.getParent() != null) {
            list.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView list, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
