/*
 * Feeds a list of ListItem rows to a RecyclerView, letting each item's viewType pick the row
 * layout and holder. Type 0 gets layout13 with a ResolutionViewHolder, and any other type gets
 * layout16 with a MediaItemViewHolder. Both holders receive this adapter, and binding hands the
 * item at the position to the holder's bind.
 */
package app.media2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.common.helper.ext.SingleFragmentAdt;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;

public final class ItemAdapter2 extends RecyclerView.Adapter {
    public final SingleFragmentAdt fragmentAdt;
    /**
     * Read by MediaItemViewHolder for its sessionId threshold and for the parent presenter that
     * decides the icon.
     */
    public final SingleFragmentAdt extraAdt;
    /**
     * Held as given, not copied, so changes to the caller's list show up in the count and in
     * binding.
     */
    public final ArrayList items;

    public ItemAdapter2(SingleFragmentAdt adt, SingleFragmentAdt extraAdt, ArrayList builder) {
        this.fragmentAdt = adt;
        this.extraAdt = extraAdt;
        this.items = builder;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return ((ListItem) this.items.get(i)).viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rootView, int position) {
        ListItem item = (ListItem) this.items.get(position);
        ((ItemViewHolder2) rootView).bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any non-zero viewType falls to the media row, so a new type needs its own branch here.
        if (viewType == 0) {
            View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout13, parent, false);
            return new ResolutionViewHolder(this, inflatedView);
        } else {
            View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout16, parent, false);
            return new MediaItemViewHolder(this, inflatedView);
        }
    }
}
