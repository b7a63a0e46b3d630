package h7;

import v1.h0_2;
import v1.x_2;

public final class f_2 implements h0_2 {

    /**
     * Every instance returns the same shared g_2.b, whatever instance is asked.
     */
    @Override
    public final x_2 getLifecycle() {
        return g_2.b;
    }
}
