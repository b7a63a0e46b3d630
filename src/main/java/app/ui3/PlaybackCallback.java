/*
 * Receives a Screen through setData and is told when it is shown or hidden.
 */
package app.ui3;

public interface PlaybackCallback {

    void setData(Screen data);

    void onShow();

    void onHide();
}
