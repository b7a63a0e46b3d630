/*
 * Callback for a view being shown, hidden or cleared.
 */
package app.ui3;

public interface ViewEventListener {
    void onShow();
    void onHide();
    void onClear();
}
