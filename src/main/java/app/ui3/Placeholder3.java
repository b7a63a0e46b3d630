/*
 * Final class with no fields or methods.
 */
package app.ui3;

public final class Placeholder3 {
}
