package ks;

import com.grack.nanojson.JsonObject;

/**
 * Replacement for the NewPipe extractor's checks of an item of the site's JSON (not served here).
 */
public final class ItemChecks {
    private ItemChecks() {
    }

    /** Whether the item holds a text to show: its simpleText or runs (see l_2.r); a guess at what makes an item valid. */
    public static boolean isValid(JsonObject item) {
        return l_2.r(item, false) != null;
    }
}
