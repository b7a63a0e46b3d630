/*
 * A growable reference array that takes no locks. get returns null for an index past the current
 * length. set copies into a larger AtomicReferenceArray when the index does not fit, then
 * publishes that array through the volatile field. Each method reads the field once, so its length
 * check and its access use the same array.
 */
package concurrent;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.ranges.RangesKt;

import segments.SegmentElement;

public final class ConcurrentArray {
    private volatile AtomicReferenceArray<Object> array;

    public ConcurrentArray(int size) {
        this.array = new AtomicReferenceArray<Object>(size);
    }

    public final int length() {
        return array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> curArray = this.array;
        return index < curArray.length() ? curArray.get(index) : null;
    }

    public final void set(int index, SegmentElement segment) {
        AtomicReferenceArray<Object> curArray = this.array;
        int length = curArray.length();

        if (index >= length) {
            // The new size is the larger of index + 1 and double the length: length 4 with index 9
            // gives 10, and with index 5 gives 8.
            AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<Object>(RangesKt.coerceAtLeast(index + 1, length * 2));

            int i = 0;

            while (i < length) {
                newArray.set(i, curArray.get(i));
                i++;
            }

            newArray.set(index, segment);
            this.array = newArray;
        } else {
            curArray.set(index, segment);
        }
    }
}
