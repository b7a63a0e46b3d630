/*
 * Declares three no-argument notification callbacks for implementers to receive.
 */
package app.ui3;

public interface RowListener {
    void onRefresh();

    void onStateChanged();

    void onDismiss();
}
