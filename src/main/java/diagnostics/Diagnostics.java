package diagnostics;

/**
 * The app's shared diagnostics hooks: the error handler and the execution hook that callbacks
 * look up.
 */
public final class Diagnostics {
    public static final Diagnostics shared = new Diagnostics();
    private final Object errorHandler = new Object();
    private final Object executionHook = new Object();

    public Object errorHandler() {
        return errorHandler;
    }

    public Object executionHook() {
        return executionHook;
    }
}
