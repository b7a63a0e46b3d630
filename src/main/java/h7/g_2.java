package h7;

import v1.g0_2;
import v1.w_2;
import v1.x_2;

public final class g_2 extends x_2 {

    public static final g_2 b = new g_2();
    public static final f_2 c = new f_2();

    /**
     * Observers are not stored. Each is run through its three callbacks at once, in this order,
     * with the shared owner c, so c(observer) has nothing to undo.
     */
    @Override
    public final void a(g0_2 observer) {
        // Any observer that is not a v1.l_2 throws.
        if (!(observer instanceof v1.l_2)) {
            String message = observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.";
            throw new IllegalArgumentException(message.toString());
        }
        v1.l_2 defaultObserver = (v1.l_2) observer;
        f_2 owner = g_2.c;
        defaultObserver.w(owner);
        defaultObserver.onStart(owner);
        defaultObserver.c(owner);
    }

    /**
     * The state is fixed and never changes.
     */
    @Override
    public final w_2 b() {
        return w_2.RESUMED;
    }

    @Override
    public final void c(g0_2 observer) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
