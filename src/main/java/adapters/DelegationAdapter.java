package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import delegate.ItemDelegate;

/**
 * List adapter that hands each item to the first of its delegates that claims it; a row's view
 * type is that delegate's index, so the order of the delegates decides.
 */
public class DelegationAdapter extends RecyclerView.Adapter {
    public final ArrayList delegates = new ArrayList();
    public List items;

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        for (int i = 0; i < this.delegates.size(); i++) {
            if (((ItemDelegate) this.delegates.get(i)).matches(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for the item at position " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ((ItemDelegate) this.delegates.get(viewType)).create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemDelegate) this.delegates.get(holder.getItemViewType())).bind(this.items.get(position), holder);
    }
}
