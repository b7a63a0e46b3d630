/*
 * Base RecyclerView holder whose subclasses fill their item views from one ListItem in bind.
 */
package app.media2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class  BaseItemHolder extends RecyclerView.ViewHolder {
    public BaseItemHolder(View group) {
        super(group);
    }
     public abstract void bind(ListItem item);
}
