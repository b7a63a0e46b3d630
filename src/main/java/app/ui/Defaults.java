package app.ui;

import java.util.ArrayList;

import app.ui3.TabKind;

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
    public static final TabKind DEFAULT_TAB = TabKind.HOME;
}
