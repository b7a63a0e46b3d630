package app.size;

/**
 * Units a {@link SizeValue} is given in.
 */
public final class SizeConstants {
    /** The unit a size takes when none is named. */
    public static final int DEFAULT = 0;

    private SizeConstants() {
    }
}
