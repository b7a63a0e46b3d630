/*
 * Callback pair marking the start and the end of an action.
 */
package app.ui3;

public interface ActionCallback3 {
    void onBegin();

    void onEnd();
}
