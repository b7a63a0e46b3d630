/*
 * Replaces the adapter's items with a new batch of results and tells the view to redraw.
 */
package app.ui3;

import java.util.ArrayList;
import java.util.List;

import adapters.DelegationAdapter;

public final class AppendableListAdapter extends DelegationAdapter {

    public ObservableState listModel;

    public final void appendItems(ArrayList results) {
        List currentItems = (List) this.items;
        List baseItems = currentItems == null ? new ArrayList<>() : currentItems;
        ArrayList updatedItems = new ArrayList<>(baseItems);
        // The copy is emptied here, so after this call the list holds exactly the given results in
        // their order, and a null current list is treated as empty.
        updatedItems.clear();
        updatedItems.addAll(results);
        this.items = updatedItems;
        notifyDataSetChanged();
    }
}
