/*
 * Declares a class with no fields or methods.
 */
package app.ui3;

public final class EmptyMarker {
}
