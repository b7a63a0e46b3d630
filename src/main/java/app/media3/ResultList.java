package app.media3;

import java.util.ArrayList;

public final class ResultList {

    public String nextPage;
    public ArrayList items;
    /** The message of the parse failure that ended the list early, or null. */
    public String error;

    /**
     * Null-safe; true only for a non-null, non-empty item list.
     */
    public static boolean hasItems(final ResultList list) {
        return list != null && list.items != null && !list.items.isEmpty();
    }
}
