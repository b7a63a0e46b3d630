/*
 * Mutable holder of a label, a selected flag and a Session icon, compared by value and rendered by
 * concatenation.
 */
package app.feed;

import lombok.EqualsAndHashCode;

/**
 * Lombok derives equals and hashCode from all three fields, so instances with matching label,
 * selected and icon compare equal.
 */
@EqualsAndHashCode
public final class ButtonData {
    public String label;
    public boolean selected;
    public Session icon;

    @Override
    public final String toString() {
        String[] entries = nr.StringTable.entries;
        return nr.StringTable.decode(-2752220816149620L, entries) + label
                + nr.StringTable.decode(-2752349665168500L, entries) + selected
                + nr.StringTable.decode(-2752401204776052L, entries) + icon
                + nr.StringTable.decode(-2752469924252788L, entries);
    }
}
