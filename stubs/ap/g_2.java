package ap;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for a list fast-scroller library (not served here), with the members that
 * ai.DispatchingAdapter's touch handler reads: a thumb view j on a track view i beside a
 * RecyclerView. Dragging the thumb to an offset on the track scrolls the list to the same fraction.
 */
public class g_2 {
    public final RecyclerView list;
    /** The track and the thumb that slides on it. */
    public final View i;
    public final View j;
    /** How far a finger moves before a drag starts. */
    public final int b;
    /** Whether the scroller takes touches. */
    public boolean l = true;
    /** The thumb's height and its offset on the track. */
    public int h;
    public int m;
    /** Where the touch went down, the last y seen, and the y and thumb offset a drag started from. */
    public float n;
    public float o;
    public float p;
    public float q;
    public int r;
    /** Whether the thumb is being dragged. */
    public boolean s;

    public g_2(RecyclerView list, View track, View thumb) {
        this.list = list;
        this.i = track;
        this.j = thumb;
        this.b = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
        thumb.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> h = bottom - top);
    }

    /** The list's padding, which the track is inset by. */
    public Rect a() {
        return new Rect(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), list.getPaddingBottom());
    }

    /** Whether the point (in the coordinates of the view's parent) falls on the view. */
    public boolean d(View view, float x, float y) {
        return x >= view.getX() && x < view.getX() + view.getWidth() && y >= view.getY() && y < view.getY() + view.getHeight();
    }

    /** Moves the thumb to the offset, kept on the track, and scrolls the list to the same fraction. */
    public void g(int offset) {
        int range = i.getHeight() - h;
        m = Math.max(0, Math.min(offset, range));
        j.setTranslationY(m);
        if (range > 0) {
            int scrollRange = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent();
            list.scrollBy(0, (int) ((long) m * scrollRange / range) - list.computeVerticalScrollOffset());
        }
    }

    /** Starts or ends a drag; the thumb shows as pressed while it is dragged. */
    public void h(boolean dragging) {
        s = dragging;
        j.setPressed(dragging);
    }
}
