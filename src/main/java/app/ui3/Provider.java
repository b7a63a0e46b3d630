/*
 * Declares a single method, get, that returns an untyped Object.
 */
package app.ui3;

public interface Provider {
	Object get();
}
