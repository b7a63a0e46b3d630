/*
 * Single-method contract for anything that can be told to reload itself.
 */
package app.media2;

public interface Refreshable {
    void refresh();
}
