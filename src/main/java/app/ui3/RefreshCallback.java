/*
 * Declares a single no-argument onRefresh callback with no return value.
 */
package app.ui3;

public interface RefreshCallback {
    void onRefresh();
}
