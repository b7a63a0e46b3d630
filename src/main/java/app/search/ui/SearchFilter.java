/*
 * Search result categories; Kotlin's entries list is built once from values() and shared by every
 * getEntries call.
 */
package app.search.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchFilter {
    SONGS,
    ARTISTS,
    ALBUMS,
    ALBUM_ARTISTS,
    GENRES,
    PLAYLISTS,
    NO_FILTER,
    SERVER0;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SearchFilter> getEntries() {
        return $ENTRIES;
    }
}
