/*
 * Value type that groups a list of entries under a name and a key. Equality, hashing and text all
 * use the three fields together.
 */
package app.ui3;

import java.util.ArrayList;

import strings.StringDecoder;

public final class TrackGroup2 {
    public final String name;
    public final ArrayList entries;
    public final String key;

    public TrackGroup2(String name, String key, ArrayList entries) {
        this.name = name;
        this.entries = entries;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (other instanceof TrackGroup2) {
            TrackGroup2 that = (TrackGroup2) other;
            // name is compared null-safely through Helpers.areEqual, while entries and key use
            // their own equals and so must not be null in this group.
            return Helpers.areEqual(this.name, that.name) && this.entries.equals(that.entries) && this.key.equals(that.key);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, in the order name, entries, key, with a null name
        // counting as 0. Groups that are equal therefore always hash alike.
        int c = this.name != null ? this.name.hashCode() : 0;
        return (c * 31 + this.entries.hashCode()) * 31 + this.key.hashCode();
    }

    @Override
    public final String toString() {
        String[] b = StringDecoder.table;
        return StringDecoder.decode(-2006361090493556L, b) + this.name
                + StringDecoder.decode(-2006507119381620L, b) + this.entries
                + StringDecoder.decode(-2006550069054580L, b) + this.key
                + StringDecoder.decode(-2006593018727540L, b);
    }
}
