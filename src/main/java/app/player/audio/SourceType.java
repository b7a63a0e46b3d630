/*
 * A two-value enum that tells local sources from remote ones, with a cached entries list.
 */
package app.player.audio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SourceType {
    LOCAL, REMOTE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SourceType> getEntries() {
        return $ENTRIES;
    }
}
