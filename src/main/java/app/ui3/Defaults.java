package app.ui3;

/**
 * The shared defaults that AppHelper's repository is built with.
 */
public final class Defaults {
    public static int value;
    public static final Defaults INSTANCE = new Defaults();

    public static Defaults get() {
        return INSTANCE;
    }
}
