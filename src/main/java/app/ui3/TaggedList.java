/*
 * Pairs a label and a position with a list of items, and compares instances by all three.
 */
package app.ui3;

import java.util.ArrayList;

import strings.StringDecoder;

public final class TaggedList {
    public final String label;
    public final ArrayList items;
    public final int position;

    public TaggedList(int pos, String lbl, ArrayList list) {
        this.label = lbl;
        this.position = pos;
        // items must be non-null, because equals and hashCode call its methods directly.
        this.items = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TaggedList) {
            TaggedList taggedList = (TaggedList) obj;
            if (AppUtils2.equalsSafe(this.label, taggedList.label) && this.position == taggedList.position && this.items.equals(taggedList.items)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.label;
        // Computes (labelHash × 31 + position) × 31 + items hash; for example, a null label,
        // position 2 and an empty ArrayList (hash 1) give 2 × 31 + 1 = 63.
        return this.items.hashCode() + ((((str != null ? str.hashCode() : 0) * 31) + this.position) * 31);
    }

    @Override
    public final String toString() {
        String[] table = StringDecoder.table;
        // Prints the label, position and items between fixed decoded separators.
        return StringDecoder.decode(-1697363963350132L, table) + this.label + StringDecoder.decode(-1697492812369012L, table) + this.position + StringDecoder.decode(-1697535762041972L, table) + this.items + StringDecoder.decode(-1697578711714932L, table);
    }
}
