/*
 * Callback contract: attach to and detach from a StoreHolder, and report whether active.
 */
package app.ui3;

public interface CommentActionListener {
    void onAttach(StoreHolder storeHolder);
    boolean isActive();
    void onDetach(StoreHolder storeHolder);
}
