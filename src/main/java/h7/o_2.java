package h7;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * A request's hold on its lifecycle, observed while the request runs. a checks that the request
 * may go on, d starts the observation and b ends it; each does nothing unless a request overrides it.
 */
public abstract class o_2 implements DefaultLifecycleObserver {

    public void a() {
    }

    public void b() {
    }

    public void d() {
    }
}
