package app.queue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.EventAdapter;

import java.util.function.Consumer;

/**
 * The video player's play queue as a list: one row an entry, its title over its uploader, the
 * entry that plays marked as selected. A tap on a row hands its entry to the listeners' onClick.
 */
public final class QueueAdapter extends EventAdapter {
    public final PlayerState2 queue;
    public final Listeners listeners = new Listeners();

    /** What a row reports. */
    public static final class Listeners {
        public Consumer<RetryPolicy> onClick;
    }

    public QueueAdapter(PlayerState2 queue) {
        this.queue = queue;
    }

    @Override
    public int getItemCount() {
        return queue == null ? 0 : queue.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RetryPolicy item = queue.getItems().get(position);
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.title);
        ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(item.uploader);
        holder.itemView.setSelected(position == queue.getIndex());
        holder.itemView.setOnClickListener(v -> {
            if (listeners.onClick != null) {
                listeners.onClick.accept(item);
            }
        });
    }
}
