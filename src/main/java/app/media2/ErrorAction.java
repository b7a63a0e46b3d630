package app.media2;

import app.function.Consumer2;

/**
 * Error consumer picked by kind; 0, 1 and 2 take the value as a Throwable, and every kind returns
 * without further effect.
 */
public final class ErrorAction implements Consumer2 {
    public static final ErrorAction LOG = new ErrorAction(1);
    public static final ErrorAction RETRY = new ErrorAction(3);
    public static final ErrorAction IGNORE = new ErrorAction(0);
    public static final ErrorAction REPORT = new ErrorAction(2);
    public final int kind;

    public ErrorAction(int kind) {
        this.kind = kind;
    }

    private final void accept(Object o) {}

    private final void discard(Object o) {}

    @Override
    public final void call(Object o) {
        switch (this.kind) {
            case 0: {
                // Casting checks that the value is a Throwable, or null.
                Throwable error = (Throwable) o;
                return;
            }
            case 1: {
                Throwable error = (Throwable) o;
                return;
            }
            case 2: {
                Throwable error = (Throwable) o;
                return;
            }
            default:
                return;
        }
    }
}
