/*
 * Single-method callback; NoOpCallbacks implements refresh2 with no effect.
 */
package app.ui;

public interface Refreshable {
    void refresh2();
}
