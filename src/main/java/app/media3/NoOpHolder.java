/*
 * Declares an empty final class with no fields or methods.
 */
package app.media3;

public final class NoOpHolder {
}
