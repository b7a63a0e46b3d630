/*
 * Mutable record of a label, a url string and a Session icon, with Lombok value equality and a
 * concatenated text form.
 */
package app.feed;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public final class LinkData {
    public String label;
    public String url;
    public Session icon;

    @Override
    public final String toString() {
        String[] entries = nr.StringTable.entries;
        // A null label, url or icon prints as null rather than throwing.
        return nr.StringTable.decode(-2753247313333364L, entries) + label
                + nr.StringTable.decode(-2753414817057908L, entries) + url
                + nr.StringTable.decode(-2753466356665460L, entries) + icon
                + nr.StringTable.decode(-2753535076142196L, entries);
    }
}
