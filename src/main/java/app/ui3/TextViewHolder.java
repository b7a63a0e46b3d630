package app.ui3;

import android.view.View;
import android.widget.TextView;

/**
 * Recycler view holder whose textView field is set by its user, not by the constructor.
 */
public final class TextViewHolder
extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView textView;

    public TextViewHolder(View view) {
        super(view);
    }
}
