package app.dragdrop;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The glows at a list's start and end that a drag pulls when the list can scroll no further;
 * each is made on its first pull.
 */
public final class EdgeEffectHolder {
    public final RecyclerView recyclerView;
    public EdgeEffect startEdge;
    public EdgeEffect endEdge;
    /** The list's orientation along each edge, RecyclerView.HORIZONTAL or VERTICAL. */
    public int startDirection;
    public int endDirection;

    public EdgeEffectHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Sizes the glow to the edge of the list it lies on. */
    public static void updateSize(RecyclerView recyclerView, EdgeEffect edge, int direction) {
        final int width = recyclerView.getWidth();
        final int height = recyclerView.getHeight();
        if (direction == RecyclerView.HORIZONTAL) {
            edge.setSize(height, width);
        } else {
            edge.setSize(width, height);
        }
    }

    /** Lets both glows fade out. */
    public void release() {
        if (startEdge != null) {
            startEdge.onRelease();
        }
        if (endEdge != null) {
            endEdge.onRelease();
        }
        recyclerView.postInvalidateOnAnimation();
    }
}
