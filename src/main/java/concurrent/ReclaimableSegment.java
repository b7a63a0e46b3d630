/*
 * A list segment whose removal depends on one packed counter. Pointers are added or dropped in
 * steps of 65536, one unit in the upper 16 bits, and cleaned slots in steps of 1. The segment is
 * removable when the packed value equals the slot count and a next segment exists.
 */
package concurrent;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.Volatile;

import scheduling.Removable;

public abstract class ReclaimableSegment extends ListSegment implements Removable {
    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater = AtomicIntegerFieldUpdater.newUpdater(ReclaimableSegment.class, "cleanedAndPointers");
    // Upper 16 bits count pointers to this segment, lower bits count cleaned slots.
    @Volatile
    private volatile int cleanedAndPointers;
    public final long segmentId;

    public ReclaimableSegment(long id, ReclaimableSegment prev, int initialPointers) {
        super(prev);
        segmentId = id;
        // Cleaned starts at 0, so 2 initial pointers store 131072.
        cleanedAndPointers = initialPointers << 16;
    }

    public abstract void cancelSlot(int index, CoroutineContext context);

    public abstract int getSlotCount();

    @Override
    public final boolean isRemovable() {
        return cleanedAndPointersUpdater.get(this) == getSlotCount() && getNext() != null;
    }

    public final boolean tryDecrementPointers() {
        // True means dropping this pointer left the segment removable.
        return cleanedAndPointersUpdater.addAndGet(this, -65536) == getSlotCount() && getNext() != null;
    }

    public final void incrementCleaned() {
        // onSlotCleaned runs only when this increment makes the packed value equal the slot count.
        if (cleanedAndPointersUpdater.incrementAndGet(this) == getSlotCount()) {
            onSlotCleaned();
        }
    }

    public final boolean tryIncrementPointers() {
        while (true) {
            int value = cleanedAndPointersUpdater.get(this);

            // Once the segment is removable, no pointer is added and false is returned; a failed
            // compareAndSet retries with a fresh value.
            if (value == getSlotCount() && getNext() != null) {
                return false;
            }

            if (cleanedAndPointersUpdater.compareAndSet(this, value, value + 65536)) {
                return true;
            }
        }
    }
}
