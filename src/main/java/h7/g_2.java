package h7;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class g_2 extends Lifecycle {

    public static final g_2 b = new g_2();
    public static final f_2 c = new f_2();

    /**
     * Observers are not stored. Each is run through its three callbacks at once, in this order,
     * with the shared owner c, so removeObserver has nothing to undo.
     */
    @Override
    public final void addObserver(LifecycleObserver observer) {
        // Any observer that is not a DefaultLifecycleObserver throws.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            String message = observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.";
            throw new IllegalArgumentException(message.toString());
        }
        DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver) observer;
        f_2 owner = g_2.c;
        defaultObserver.onCreate(owner);
        defaultObserver.onStart(owner);
        defaultObserver.onResume(owner);
    }

    /**
     * The state is fixed and never changes.
     */
    @Override
    public final State getCurrentState() {
        return State.RESUMED;
    }

    @Override
    public final void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
