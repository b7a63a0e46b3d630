/*
 * Declares one no-argument callback, onDismiss, that returns nothing.
 */
package app.ui3;

public interface DismissCallback {
    void onDismiss();
}
