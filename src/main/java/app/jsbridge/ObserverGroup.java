package app.jsbridge;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds observers; they are notified only on activate.
 */
public abstract class ObserverGroup {
    public final ArrayList observers = new ArrayList();

    /**
     * Starts at 2 so notifiers stay quiet until activate sets 1.
     */
    public int state = 2;

    public void onStart() {
    }

    public void onStop() {
    }

    public void clearObservers() {
        observers.clear();
    }

    public void activate() {
        state = 1;
        // Each entry must be a TrackerHolder or the cast throws.
        Iterator<TrackerHolder> it = observers.iterator();
        while (it.hasNext()) {
            it.next().tracker.notifyIfAdvanced();
        }
    }
}
