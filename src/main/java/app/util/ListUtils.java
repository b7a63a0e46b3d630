package app.util;

import java.util.List;

/**
 * Picks one entry of a non-empty list by position: the entry at the index, or the last one when the
 * list is shorter.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object pick(int index, List list) {
        return list.get(Math.min(index, list.size() - 1));
    }
}
