/*
 * Callback with a single run method that takes no arguments and returns nothing.
 */
package app.ui3;

public interface VoidCallback {

    void run();
}
