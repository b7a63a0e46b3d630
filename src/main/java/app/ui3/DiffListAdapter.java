/*
 * Keeps a list of items, drawn through two delegate adapters, and changes it while holding a
 * private lock. setItems appends to the current list, or starts a new list if none exists.
 * updateItems replaces the list. When the sizes match and no full update is forced, it asks
 * findChangedPositions which rows differ and redraws only those two. removeAt drops one entry,
 * notifies the removal and passes ItemState entries to the listener.
 */
package app.ui3;

import java.util.ArrayList;
import java.util.List;

import adapters.DelegationAdapter;
import kotlin.TypeCastException;
import strings.StringPool;

public final class DiffListAdapter extends DelegationAdapter {
    public final ItemActionListener source;
    public final Object lock;
    public static RowView instance;

    /**
     * Adds two MultiTypeAdapter delegates in order; only the first receives the listener.
     */
    public DiffListAdapter(ItemActionListener source) {
        this.source = source;
        this.lock = new Object();
        this.delegates.add(new MultiTypeAdapter(source, 1));
        this.delegates.add(new MultiTypeAdapter(2));
    }

    /**
     * With an existing list, the new items are added to that same list object, so earlier entries
     * stay. Otherwise a fresh ArrayList is built from the argument. Both paths end in a full
     * data-set refresh, and exceptions are printed and swallowed.
     */
    public final void setItems(ArrayList items) {
        try {
            synchronized (this.lock) {
                if (this.items != null) {
                    try {
                        Object currentList = this.items;
                        ((List)currentList).size();
                        Object listCopy = this.items;
                        ((List)listCopy).addAll(items);
                        this.items = (List)this.items;
                        this.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        ArrayList newItems = new ArrayList<>();
                        newItems.addAll(items);
                        this.items = newItems;
                        this.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entries are compared by toString at each index of newItems, so the current list must be at
     * least as long; updateItems only calls this with equal sizes. The two-element result holds
     * the first two differing indexes. For example, current [a,b,c] against new [a,x,y] gives
     * {1,2}, and a single change at index 1 gives {1,0}.
     */
    public final int[] findChangedPositions(ArrayList newItems) {
        int[] positions = new int[2];
        int counter = -1;

        for (int index = 0; index < newItems.size(); index++) {
            Object newItem = newItems.get(index);
            Object currentItem = ((List)this.items).get(index);

            if (!newItem.toString().equals(currentItem.toString())) {
                newItem = newItems.get(index);
                if (counter == -1) {
                    positions[0] = index;
                } else if (counter == 0) {
                    positions[1] = index;
                }

                counter++;
            }

            // A counter above 1 means a third difference was found, so a one-element array tells
            // the caller to redraw everything.
            if (counter > 1) {
                return new int[1];
            }
        }

        // Both slots at 0 covers both no differences and a single difference at index 0; each
        // yields the one-element full-refresh signal.
        if (positions[0] == 0 && positions[1] == 0) {
            return new int[1];
        } else {
            return positions;
        }
    }

    public final void updateItems(ArrayList newItems, boolean forceUpdate) {
        try {
            synchronized (this.lock) {
                // A forced update, a missing list or a size change all fall through to the full
                // replacement below.
                if (!forceUpdate && this.items != null) {
                    Object currentList = this.items;
                    if (((List)currentList).size() == newItems.size()) {
                        int[] changedPositions = this.findChangedPositions(newItems);
                        if (changedPositions.length == 1) {
                            try {
                                this.items = newItems;
                                this.notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            this.items = newItems;
                            this.notifyItemChanged(changedPositions[0]);
                            this.notifyItemChanged(changedPositions[1]);
                        }

                        // Returning here skips the full replacement that follows, since the list
                        // was already swapped in one of the branches above.
                        return;
                    }
                }

                try {
                    this.items = newItems;
                    this.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws when no list exists yet. Otherwise the entry is read and checked with indexOf, then
     * removed by position while locked; the removal is notified only when the entry was found.
     */
    public final void removeAt(int position) {
        Object items = this.items;
        if (items == null) {
            throw new TypeCastException(StringPool.get(-1840085726596212L, StringPool.table));
        } else {
            synchronized (this.lock) {
                Object item = ((List)items).get(position);
                boolean found = ((List)items).indexOf(item) != -1;
                ((List)items).remove(position);
                if (found) {
                    this.notifyItemRemoved(position);
                    if (item instanceof ItemState) {
                        this.source.onItemAction((ItemState)item);
                    }

                }
            }
        }
    }
}
