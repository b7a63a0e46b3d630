package app.ui3;

/**
 * The factory that AppHelper hands its repository; kind tells the factories apart.
 */
public final class Factory {
    public final int kind;

    public Factory() {
        this(0);
    }

    public Factory(int kind) {
        this.kind = kind;
    }
}
