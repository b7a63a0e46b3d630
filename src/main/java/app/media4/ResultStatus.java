/*
 * Outcome codes that AdResponse carries and stores in JSON by constant name.
 */
package app.media4;

public enum ResultStatus {
    OK,
    EXTRAS_REQUIRED,
    IO_EXCEPTION,
    NO_VIDEO,
    NOT_SUPPORTED,
    UNHANDLED_EXCEPTION,
    OTHER
}
