/*
 * Declares an empty abstract base class with no members or behavior.
 */
package app.ui3;

public abstract class AbstractHolder {
}
