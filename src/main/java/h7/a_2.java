package h7;

import oo.l1_2;

import v1.h0_2;
import v1.x_2;

public final class a_2 extends o_2 {

    public final x_2 c;
    public final l1_2 e;

    public a_2(x_2 c, l1_2 e) {
        this.c = c;
        this.e = e;
    }

    @Override
    public final void b() {
        c.c(this);
    }

    @Override
    public final void d() {
        c.a(this);
    }

    /**
     * Owner destruction acts only on e; c is left untouched here.
     */
    @Override
    public final void onDestroy(h0_2 owner) {
        e.a(null);
    }
}
