package app.rhino.bridge;

import java.util.function.Function;

import org.mozilla.javascript.HashSlotMap;

/**
 * Holds the key, mode and index so HashSlotMap.a can run as a one-argument Function taking the
 * accessor.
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
    { return HashSlotMap.a(this.mode, this.key, accessor, this.index); }
}
