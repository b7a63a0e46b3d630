/*
 * Empty marker interface; implementing it adds no behavior.
 */
package app.ui3;

public interface MarkerInterface2 {
}
