/*
 * A pair of callbacks, one for when a view is shown and one for when it is hidden.
 */
package app.ui3;

public interface ViewCallback {
    void onShow();

    void onHide();
}
