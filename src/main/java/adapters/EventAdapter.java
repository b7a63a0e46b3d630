package adapters;

import androidx.recyclerview.widget.RecyclerView;

import disposables.Disposable;

/**
 * A list adapter that follows the change events of its data source while it holds a
 * subscription to them.
 */
public abstract class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Disposable subscription;
    public Source dataSource;

    /** The items that the adapter shows. */
    public interface Source {
        int itemCount();
    }
}
