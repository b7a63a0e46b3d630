package concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.CoroutineContext;

import org.junit.Test;

import segments.SegmentElement;

/**
 * The growable array and the segment list: a segment counts pointers and cleaned slots, and
 * leaves its list once every slot is cleaned.
 */
public class SegmentsTest {

    static final class TwoSlots extends ReclaimableSegment {
        TwoSlots(long id, TwoSlots prev, int pointers) {
            super(id, prev, pointers);
        }

        @Override
        public void cancelSlot(int index, CoroutineContext context) {
        }

        @Override
        public int getSlotCount() {
            return 2;
        }
    }

    @Test
    public void segmentLeavesTheListWhenAllSlotsAreCleaned() {
        TwoSlots first = new TwoSlots(0, null, 0);
        TwoSlots middle = new TwoSlots(1, first, 0);
        TwoSlots last = new TwoSlots(2, middle, 0);
        assertSame(middle, first.getNext());

        middle.incrementCleaned();
        assertSame(middle, first.getNext());
        middle.incrementCleaned();
        assertSame(last, first.getNext());
        assertSame(first, last.getPrev());
    }

    @Test
    public void aPointedSegmentStaysUntilItsLastPointerGoes() {
        TwoSlots pointed = new TwoSlots(0, null, 1);
        TwoSlots next = new TwoSlots(1, pointed, 0);
        pointed.incrementCleaned();
        pointed.incrementCleaned();
        assertFalse(pointed.isRemovable());
        assertSame(pointed, next.getPrev());

        assertTrue(pointed.tryDecrementPointers());
        assertTrue(pointed.isRemovable());
        // A removable segment takes no new pointer.
        assertFalse(pointed.tryIncrementPointers());
        assertTrue(next.tryIncrementPointers());
    }

    @Test
    public void arrayGrowsToTwiceItsLengthOrPastTheIndex() {
        SegmentElement element = new SegmentElement() { };
        ConcurrentArray array = new ConcurrentArray(4);
        assertNull(array.get(7));
        array.set(5, element);
        assertEquals(8, array.length());
        array.set(20, element);
        assertEquals(21, array.length());
        assertSame(element, array.get(5));
        assertSame(element, array.get(20));
    }
}
