/*
 * Value pairing a MediaItem2 with a mutable selected flag, with equality, hashing and a text form
 * built from both.
 */
package app.ui3;

import strings.StringDecoder;

public final class ItemState {
    public final MediaItem2 item;
    /**
     * Mutable, yet part of equals and hashCode, so it must not change while the state is held in a
     * hash set or used as a map key.
     */
    public boolean selected;

    public ItemState(MediaItem2 item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ItemState)) {
            return false;
        } else {
            ItemState state = (ItemState) other;
            return AppUtils2.equalsSafe(this.item, state.item) && this.selected == state.selected;
        }
    }

    @Override
    public final int hashCode() {
        MediaItem2 item = this.item;
        int itemHash;
        if (item != null) {
            itemHash = item.hashCode();
        } else {
            itemHash = 0;
        }

        // Example: an item hash of 10 with selected true gives 10 * 31 + 1 = 311; a null item
        // unselected gives 0.
        int result = itemHash * 31;
        byte selectedHash;
        if (this.selected) {
            selectedHash = 1;
        } else {
            selectedHash = 0;
        }

        return result + selectedHash;
    }

    @Override
    public final String toString() {
        String[] table = StringDecoder.table;
        return StringDecoder.decode(-1840403554176116L, table) + this.item + StringDecoder.decode(-1840480863587444L, table) + this.selected + StringDecoder.decode(-1840528108227700L, table);
    }
}
