package app.dragdrop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.async.VisibleRange;

/**
 * A drag in a list: where it was last touched, which ways the list may scroll while the dragged
 * item nears an edge (MultiTaskRunnable kind 1) and how far each scroll step moved it.
 */
public final class RequestSpec extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public float density;
    public View scrollTarget;
    public int lastTouchX;
    public int lastTouchY;
    /** Bits 1 and 2 allow scrolling up and down, 4 and 8 left and right. */
    public int scrollDirectionMask;
    public float scaleFactor = 1.0F;
    public int scrollMode;
    public ScrollPosition dragPosition;
    public final ScrollTracker tracker = new ScrollTracker();
    public final VisibleRange range = new VisibleRange();
    public EdgeEffectHolder edgeEffects;
    public int scrolledX;
    public int scrolledY;
    public boolean inScrollBy;
    /** Handles the dragged item's move after a scroll step. */
    public final Runnable scrollRunnable;

    public RequestSpec(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.scrollRunnable = () -> handleMove(recyclerView);
        this.density = recyclerView.getResources().getDisplayMetrics().density;
        recyclerView.addOnScrollListener(this);
    }

    public int getLastTouchX() {
        return lastTouchX;
    }

    public int getLastTouchY() {
        return lastTouchY;
    }

    /** Collects the distance that a scroll step really moved the list. */
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (inScrollBy) {
            scrolledX += dx;
            scrolledY += dy;
        }
    }

    /** Redraws the list so the dragged item shows where the tracker now holds it. */
    public void handleMove(RecyclerView recyclerView) {
        recyclerView.invalidate();
    }
}
