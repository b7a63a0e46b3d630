/*
 * Holds an item list with an index; StreamPlayable returns it from getSegments.
 */
package app.playable;

import java.util.List;

public final class QueueSnapshot {
    public final List items;
    public final int index;

    public QueueSnapshot(List items, int index) {
        this.items = items;
        this.index = index;
    }
}
