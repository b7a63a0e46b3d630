package app.ui3;

import v1.LifecycleEvent;

/**
 * Maps lifecycle event ordinals to switch cases. ON_START maps to 1, ON_STOP to 2, and everything
 * else stays 0.
 */
public abstract class LifecycleEventMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LifecycleEvent.values().length];
        // Catching NoSuchFieldError keeps the mapping working if an enum constant is missing at
        // runtime.
        try {
            mapping[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
