/*
 * Adapts a list of ListItem objects to a RecyclerView. Each item's viewType chooses the holder, 0
 * for a status row and any other value for a media row, and binding hands the item to the holder's
 * bind method. Holders keep a reference to this adapter so they can reach the list fragment while
 * binding.
 */
package app.media2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.helper.ext.SingleFragment;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;

public final class ItemAdapter extends RecyclerView.Adapter {
    public final SingleFragment fragment;
    /**
     * The list is kept by reference, not copied, so callers that change it must notify the adapter
     * for the RecyclerView to refresh.
     */
    public final ArrayList items;
    public final SingleFragment listFragment;

    public ItemAdapter(SingleFragment singleFragment, SingleFragment singleFragment2, ArrayList arrayList) {
        this.fragment = singleFragment;
        this.listFragment = singleFragment2;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return ((ListItem) this.items.get(i)).viewType;
    }

    /**
     * Binding casts every holder to BaseItemHolder, so onCreateViewHolder must return only holders
     * of that type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((BaseItemHolder) holder).bind((ListItem) this.items.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 inflates layout13 into a StatusViewHolder; every other type, including unexpected
        // ones, gets layout16 and an ItemViewHolder, whose bind then casts the item to MediaItem2.
        if (i == 0) {
            return new StatusViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout13, viewGroup, false));
        }
        return new ItemViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout16, viewGroup, false));
    }
}
