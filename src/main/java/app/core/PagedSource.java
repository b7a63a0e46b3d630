package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list whose items are added one at a time and read by position, one of them selected; the
 * video player lists a stream's segments in it. In a grid, every row takes pageSize spans.
 */
public class PagedSource extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Object> items = new ArrayList<>();
    public int pageSize = 1;
    public int selected = -1;

    /** Adds an item at the end of the list. */
    public void addTrack(Object item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /** The item at the position; past the end, an IndexOutOfBoundsException. */
    public Object loadAt(int position) {
        return items.get(position);
    }

    /** Marks the row at the position as the selected one. */
    public void select(int position) {
        int previous = selected;
        selected = position;
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
        holder.itemView.setSelected(position == selected);
    }
}
