/*
 * Value wrapper around one list of items. Its equality and hash both come from that list, and its
 * toString frames the list between two decoded strings.
 */
package app.ui3;

import strings.StringDecoder;

import java.util.ArrayList;

public final class ItemList {

    public final ArrayList items;

    public ItemList(ArrayList items) {
        this.items = items;
    }

    @Override
    public final String toString() {
        String[] table = StringDecoder.table;
        return StringDecoder.decode(-1925486856309876L, table) + this.items + StringDecoder.decode(-1925542690884724L, table);
    }

    @Override
    public final int hashCode() {
        // items must not be null, since hashCode and equals call methods on it directly.
        return this.items.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal; otherwise the other object must be an ItemList with an equal
        // list, so null or any other type gives false.
        if (this != other) {
            if (!(other instanceof ItemList)) {
                other = null;
            }
            if ((ItemList) other != null) {
                if (this.items.equals(((ItemList) other).items)) {
                    return true;
                }
                return false;
            }
            return false;
        } else {
            return true;
        }
    }
}
