/*
 * Adapts HashSlotMap's static helper b into a BiFunction. The computer, key and index are fixed at
 * construction, and each apply adds the accessor and the slot, cast to Slot, which throws
 * ClassCastException for any other type.
 */
package app.rhino.bridge;

import java.util.function.BiFunction;

import org.mozilla.javascript.HashSlotMap;
import org.mozilla.javascript.Slot;
import org.mozilla.javascript.SlotMap;

public final class SlotBiFunction implements BiFunction
{
    public final SlotMap.SlotComputer computer;
    public final Object key;
    public final int index;

    public SlotBiFunction(Object key, int index, SlotMap.SlotComputer computer)
    { this.computer = computer;
      this.key = key;
      this.index = index;
    }

    @Override public Object apply(Object accessor, Object slot)
    { return HashSlotMap.b(this.computer, this.key, this.index, accessor, Slot.class.cast(slot)); }
}
