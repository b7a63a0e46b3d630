/*
 * Holds a failure's message together with the error that caused it.
 */
package app.extractor2;

public final class ErrorHolder {
    public String message;
    public Throwable error;
}
