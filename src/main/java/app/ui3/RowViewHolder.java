package app.ui3;

import android.view.View;

/**
 * Plain RecyclerView holder around a single view, with no binding state of its own.
 */
public final class RowViewHolder extends androidx.recyclerview.widget.f_2 {
    public RowViewHolder(View view) {
        super(view);
    }
}
