/*
 * A lifecycle owner whose getLifecycle always returns the shared g_2.b.
 */
package h7;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class f_2 implements LifecycleOwner {

    @Override
    public final Lifecycle getLifecycle() {
        return g_2.b;
    }
}
