package concurrent;

/**
 * Node of a doubly linked list of segments; once all its slots are cleaned it unlinks itself,
 * joining its neighbours.
 */
public abstract class ListSegment {
    private volatile ListSegment prev;
    private volatile ListSegment next;

    public ListSegment(ListSegment prev) {
        this.prev = prev;
        if (prev != null) {
            prev.next = this;
        }
    }

    public final ListSegment getNext() {
        return this.next;
    }

    public final ListSegment getPrev() {
        return this.prev;
    }

    /** Called when the last slot is cleaned: takes this segment out of the list. */
    public void onSlotCleaned() {
        ListSegment before = this.prev;
        ListSegment after = this.next;
        if (before != null) {
            before.next = after;
        }
        if (after != null) {
            after.prev = before;
        }
    }
}
