/*
 * Holds two string lists, groups and items, and Lombok-generated equality compares both lists
 * element by element, in order.
 */
package app.feed;

import java.util.ArrayList;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public final class ItemGroups {
    public ArrayList<String> groups;
    public ArrayList<String> items;

    @Override
    public final String toString() {
        String[] entries = nr.StringTable.entries;
        // Each list prints through its own toString between strings decoded from fixed keys.
        return nr.StringTable.decode(-2769589663894644L, entries) + groups
                + nr.StringTable.decode(-2769675563240564L, entries) + items
                + nr.StringTable.decode(-2769722807880820L, entries);
    }
}
