/*
 * Pairs an item list with a chosen index. Mapper mode 24 checks the bounds before reading from it.
 */
package app.playable;

import java.util.ArrayList;

public final class IndexedList {
    public final ArrayList items;
    public final int index;

    public IndexedList(int index, ArrayList items) {
        this.items = items;
        this.index = index;
    }
}
