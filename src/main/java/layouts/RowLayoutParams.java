package layouts;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout parameters of a list row (CommentDelegate's setting rows).
 */
public final class RowLayoutParams extends RecyclerView.LayoutParams {

    public RowLayoutParams(int width, int height) {
        super(width, height);
    }
}
