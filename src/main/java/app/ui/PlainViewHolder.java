package app.ui;

import android.view.View;

/**
 * Holder for a view with no extra state.
 */
public final class PlainViewHolder extends androidx.recyclerview.widget.f_2 {
    public PlainViewHolder(View view) {
        super(view);
    }
}
