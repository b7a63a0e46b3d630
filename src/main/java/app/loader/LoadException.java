package app.loader;

/**
 * A load that could not be done, with a code for its kind (1: no source handles the URL).
 */
public final class LoadException extends Exception {
    public final int code;

    public LoadException(int code, String message) {
        super(message);
        this.code = code;
    }
}
