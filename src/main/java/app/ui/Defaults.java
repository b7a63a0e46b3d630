package app.ui;

import java.util.ArrayList;

import app.ui3.Screen;

/**
 * Shared constant defaults.
 */
public final class Defaults {

    public Defaults() {
    }

    /**
     * Mutable and shared; adding to it changes it for all users.
     */
    public static final ArrayList<Object> EMPTY_LIST = new ArrayList<>();
    public static final Screen DEFAULT_TAB = Screen.HOME;
    /** The open mode that a playlist row reads before it shows its tracks. */
    public static int mode;
}
