/*
 * Pairs a title with a list of items and gives them value semantics: equals, hashCode and toString
 * all use both fields. Both must be non-null, or equals and hashCode throw NullPointerException.
 */
package app.ui3;

import java.util.ArrayList;

import strings.StringDecoder;

public final class TitledList {
    public final String title;
    public final ArrayList items;

    public TitledList(String title, ArrayList items) {
        this.title = title;
        this.items = items;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TitledList) {
                TitledList other = (TitledList) object;
                if (this.title.equals(other.title) && this.items.equals(other.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is title hash times 31 plus items hash, so it agrees with equals.
        return this.items.hashCode() + this.title.hashCode() * 31;
    }

    @Override
    public final String toString() {
        String[] table = StringDecoder.table;
        return StringDecoder.lookup(-1852060095417460L, table) + this.title + StringDecoder.lookup(-1852193239403636L, table) + this.items + ")";
    }
}
