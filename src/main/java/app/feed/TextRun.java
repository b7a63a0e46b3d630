/*
 * Mutable bundle of seven independent string fields, with Lombok equality over all seven and a
 * toString that lists them in declaration order.
 */
package app.feed;

import lombok.EqualsAndHashCode;

/**
 * Two runs are equal only when every one of the seven strings matches, with null matching only
 * null.
 */
@EqualsAndHashCode
public final class TextRun {
    public String primary;
    public String subtext;
    public String accent;
    public String secondary;
    public String label;
    public String hint;
    public String tooltip;

    @Override
    public final String toString() {
        String[] entries = nr.StringTable.entries;
        // Any unset field prints as null.
        return nr.StringTable.decode(-2748226496564340L, entries) + primary
                + nr.StringTable.decode(-2748299511008372L, entries) + subtext
                + nr.StringTable.decode(-2748325280812148L, entries) + accent
                + nr.StringTable.decode(-2748389705321588L, entries) + secondary
                + nr.StringTable.decode(-2748445539896436L, entries) + label
                + nr.StringTable.decode(-2748505669438580L, entries) + hint
                + nr.StringTable.decode(-2748578683882612L, entries) + tooltip
                + nr.StringTable.decode(-2748647403359348L, entries);
    }
}
