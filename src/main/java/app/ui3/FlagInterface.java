/*
 * Declares no methods, so it can serve only as a type.
 */
package app.ui3;

public interface FlagInterface {
}
