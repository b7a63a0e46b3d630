/*
 * Holds a list of LinkData, a title and a Settings2 header, and Lombok equality compares the list
 * element by element plus the other two fields.
 */
package app.feed;

import java.util.List;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public final class SectionData {
    public List<LinkData> items;
    public String title;
    public Settings2 header;

    @Override
    public final String toString() {
        String[] entries = nr.StringTable.entries;
        // The items list prints through its own toString, and a null list prints as null.
        return nr.StringTable.decode(-2751525031447668L, entries) + items
                + nr.StringTable.decode(-2751735484845172L, entries) + title
                + nr.StringTable.decode(-2751817089223796L, entries) + header
                + nr.StringTable.decode(-2751885808700532L, entries);
    }
}
