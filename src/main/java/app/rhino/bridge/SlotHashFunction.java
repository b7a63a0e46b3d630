package app.rhino.bridge;

import java.util.function.Function;

import org.mozilla.javascript.HashSlotMap;

/**
 * Holds the key, mode (the slot's attributes) and index so HashSlotMap's slot creation can run as a
 * one-argument Function taking the accessor.
 */
public final class SlotHashFunction implements Function
{
    public final Object key;
    public final int mode;
    public final int index;

    public SlotHashFunction(Object key, int mode, int index)
    { this.key = key;
      this.mode = mode;
      this.index = index;
    }

    @Override public Object apply(Object accessor)
    { return new HashSlotMap().modify(this.key, this.index, this.mode); }
}
