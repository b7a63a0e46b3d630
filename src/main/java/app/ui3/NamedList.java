/*
 * Value type that pairs a name and a label with a list of items, using field-by-field equality and
 * hashing.
 */
package app.ui3;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Objects;

public final class NamedList {

    public final String name;

    public final String label;

    public final ArrayList items;

    public NamedList(String name, String label, ArrayList items) {
        this.name = name;
        this.label = label;
        this.items = items;
    }

    @Override
    public final String toString() {
        String[] table = StringDecoder.table;
        return StringDecoder.decode(-1832814346964084L, table) + this.name + StringDecoder.decode(-1832870181538932L, table) + this.label
                + StringDecoder.decode(-1832904541277300L, table) + this.items + StringDecoder.decode(-1832956080884852L, table);
    }

    @Override
    public final int hashCode() {
        // name and label may be null, since Objects.hashCode gives 0 for them, but items must not
        // be. For example, null name, null label and an empty list (hash 1) give (0*31+0)*31+1 =
        // 1.
        return ((Objects.hashCode(this.name) * (int) 31 + Objects.hashCode(this.label)) * (int) 31 + this.items.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NamedList) {
                // Objects.equals is used for the two strings, so two null names or labels count as
                // equal.
                if (Objects.equals(this.name, ((NamedList) other).name) && Objects.equals(this.label, ((NamedList) other).label) && this.items.equals(((NamedList) other).items)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
