package app.ui3;

import app.ui.PendingRequest;

/**
 * A feed page's presenter: it binds a loaded page's request, and listens while its page is shown.
 */
public interface ActionListener {
    void bindData(PendingRequest request);

    void pause();

    void release();

    void resume();

    /** The request, under the names that the page's loaders call. */
    default void bind(PendingRequest request) {
        bindData(request);
    }

    default void load(PendingRequest request) {
        bindData(request);
    }
}
