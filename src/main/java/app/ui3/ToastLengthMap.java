/*
 * Lookup table from DurationFilter ordinals to switch indices: Default 1, Short 2, Long 3. Other
 * constants stay at 0.
 */
package app.ui3;

public abstract class ToastLengthMap {
    public static final int[] toastLengthIndices = new int[DurationFilter.values().length];

    static {
        toastLengthIndices[DurationFilter.Default.ordinal()] = 1;

        toastLengthIndices[DurationFilter.Short.ordinal()] = 2;

        toastLengthIndices[DurationFilter.Long.ordinal()] = 3;
    }
}
