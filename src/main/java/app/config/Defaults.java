package app.config;

/**
 * Default figures of the format rows.
 */
public final class Defaults {
    /** The size scale of a format whose own scale is not known: one unit. */
    public static float scale = 1.0F;
}
