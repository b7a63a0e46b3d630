package app.ui3;

/**
 * Maps toast length constants to 1-based switch indices; unlisted constants stay 0.
 */
public abstract class ToastLengthMap {
    public static final int[] toastLengthIndices = new int[ToastLength.values().length];

    static {
        toastLengthIndices[ToastLength.Default.ordinal()] = 1;

        toastLengthIndices[ToastLength.Short.ordinal()] = 2;

        toastLengthIndices[ToastLength.Long.ordinal()] = 3;
    }
}
