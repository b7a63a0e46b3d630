/*
 * Lists two cover modes and exposes them as a Kotlin EnumEntries list built once from values().
 */
package ui.style;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CoverMode {

    REPLACE_COVER,
    OVER_COVER;

    public static EnumEntries<CoverMode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
