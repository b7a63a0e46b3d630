package ui;

/**
 * Told when a view's state changes, by the state's number.
 */
public interface StateCallback {
    void onStateChanged(int state);
}
