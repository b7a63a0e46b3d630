package app.ui3;

/**
 * Switches read by the floating player: while disabled is set, play requests are only logged.
 */
public final class AppFlags {
    public static boolean disabled;
}
