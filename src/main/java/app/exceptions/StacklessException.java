package app.exceptions;

/*
 * Runtime exception that does not record a stack trace.
 */
public final class StacklessException extends RuntimeException {

    private static final long serialVersionUID = 3875212506787802066L;

    public StacklessException(String message) {
        // The message is the only state kept.
        super(message);
    }

    /**
     * Skips capturing the stack trace and returns this exception unchanged.
     */
    @Override
    public final synchronized Throwable fillInStackTrace() {
        // Returning this without calling super leaves the stack trace empty, so creating and
        // throwing this exception stays cheap.
        return this;
    }

}
