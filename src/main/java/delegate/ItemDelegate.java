package delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One kind of row of a delegating list adapter: it claims the items that it shows, makes their
 * holders and binds an item to one of them.
 */
public abstract class ItemDelegate {
    public abstract boolean matches(Object item);

    public abstract void bind(Object item, RecyclerView.ViewHolder holder);

    public abstract RecyclerView.ViewHolder create(ViewGroup parent);
}
