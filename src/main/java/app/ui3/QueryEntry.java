/*
 * Value object holding a name, a count and a list of items, with equality, hashing and a text form
 * built from all three fields.
 */
package app.ui3;

import java.util.ArrayList;

public final class QueryEntry {
    public final String name;
    public final int count;
    public final ArrayList items;

    public QueryEntry(int i, String str, ArrayList arrayList) {
        this.name = str;
        this.count = i;
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QueryEntry) {
                QueryEntry aVar = (QueryEntry) obj;
                // items must be non-null, because both equals and hashCode call methods on it; the
                // lists are compared element by element, in order.
                if (AppUtils2.equalsSafe(this.name, aVar.name) && this.count == aVar.count && this.items.equals(aVar.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int i = 0;
        if (str != null) {
            i = str.hashCode();
        }
        // Follows the usual 31-multiplier scheme: a null name gives 0, an empty list hashes to 1,
        // and count 2 then gives ((0*31+2)*31)+1 = 63.
        return this.items.hashCode() + (((i * 31) + this.count) * 31);
    }

    @Override
    public final String toString() {
        String[] table = strings.StringDecoder.table;
        return strings.StringDecoder.decode(-1998363861388404L, table) + this.name
                + strings.StringDecoder.decode(-1998514185243764L, table) + this.count
                + strings.StringDecoder.decode(-1998548544982132L, table) + this.items
                + strings.StringDecoder.decode(-1998625854393460L, table);
    }
}
