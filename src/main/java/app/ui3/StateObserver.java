package app.ui3;

import app.media2.Refreshable;

/**
 * A listener in a presenter's list: when a tagged value is registered, the presenter asks its
 * target to refresh.
 */
public interface StateObserver {
    Refreshable getTarget();
}
