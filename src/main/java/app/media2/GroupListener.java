/*
 * Callback pair a track group uses to ask its host to reload.
 */
package app.media2;

public interface GroupListener {
    void onRefresh();
    void refresh();
}
