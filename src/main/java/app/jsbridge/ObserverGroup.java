package app.jsbridge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds observers; they are notified only on activate. It is also the lifecycle owner of the live
 * data that it and its fragment observe: the fragment (BaseFragment2) moves its lifecycle.
 */
public abstract class ObserverGroup implements LifecycleOwner {
    public final ArrayList observers = new ArrayList();
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

    /**
     * Starts at 2 so notifiers stay quiet until activate sets 1.
     */
    public int state = 2;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** Moves the lifecycle by the fragment's event; once destroyed, or before it was created, nothing moves. */
    public final void moveLifecycle(Lifecycle.Event event) {
        Lifecycle.State current = lifecycle.getCurrentState();
        if (current != Lifecycle.State.DESTROYED && (current != Lifecycle.State.INITIALIZED || event == Lifecycle.Event.ON_CREATE)) {
            lifecycle.handleLifecycleEvent(event);
        }
    }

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
