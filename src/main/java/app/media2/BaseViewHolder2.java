/*
 * Base for RecyclerView row holders that wrap a view and fill it from a ListItem through bind.
 */
package app.media2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public BaseViewHolder2(View view) {
        super(view);
    }

    public abstract void bind(ListItem item);
}
