/*
 * Pairs a VideoRenderer with a LinkData, and equality and hash delegate to those two objects' own
 * equals and hashCode.
 */
package app.feed;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public final class ItemWrapper {
    public VideoRenderer renderer;
    public LinkData info;

    @Override
    public final String toString() {
        String[] entries = nr.StringTable.entries;
        // Each nested object is printed by its own toString, and a null one prints as null.
        return nr.StringTable.decode(-2753788479212660L, entries) + renderer
                + nr.StringTable.decode(-2753887263460468L, entries) + info
                + nr.StringTable.decode(-2753934508100724L, entries);
    }
}
