/*
 * Ties a request to its target view and lifecycle. d registers it and replaces any earlier request
 * recorded on the view's t_2 listener, a rejects targets not attached to a window, and onDestroy
 * restarts the listener's pending job. Each replacement calls a(null) on the old request's l and
 * passes its target and the old request to c on its lifecycle.
 */
package h7;

import java.util.concurrent.CancellationException;

import oo.c1_2;
import oo.f0_2;
import oo.l1_2;
import oo.p0_2;
import oo.u1_2;

import v1.g0_2;
import v1.h0_2;
import v1.x_2;

public final class r_2 extends o_2 {

    public final y6.n_2 c;
    public final i_2 e;
    public final j7.a_2 j;
    public final x_2 k;
    public final l1_2 l;

    public r_2(y6.n_2 c, i_2 e, j7.a_2 j, x_2 k, l1_2 l) {
        this.c = c;
        this.e = e;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    @Override
    public final void a() {
        j7.a_2 target = this.j;
        // If the view is not attached, this request still replaces the previous one on the
        // listener before the exception is thrown, so t_2 can restart it when the view attaches.
        if (target.e.isAttachedToWindow()) {
            return;
        }
        t_2 listener = l7.i_2.c(target.e);
        r_2 previous = listener.j;
        if (previous != null) {
            x_2 previousLifecycle = previous.k;
            previous.l.a(null);
            j7.a_2 previousTarget = previous.j;
            if (previousTarget instanceof g0_2) {
                previousLifecycle.c((g0_2) previousTarget);
            }
            previousLifecycle.c(previous);
        }
        listener.j = this;
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    @Override
    public final void d() {
        x_2 lifecycle = k;
        lifecycle.a(this);
        j7.a_2 target = this.j;
        // A target that is also a g0_2 is passed to c and then a on the lifecycle, after this
        // request itself has been passed to a.
        if (target instanceof g0_2) {
            g0_2 observer = (g0_2) target;
            lifecycle.c(observer);
            lifecycle.a(observer);
        }
        t_2 listener = l7.i_2.c(target.e);
        r_2 previous = listener.j;
        if (previous != null) {
            x_2 previousLifecycle = previous.k;
            previous.l.a(null);
            j7.a_2 previousTarget = previous.j;
            if (previousTarget instanceof g0_2) {
                previousLifecycle.c((g0_2) previousTarget);
            }
            previousLifecycle.c(previous);
        }
        listener.j = this;
    }

    @Override
    public final void onDestroy(h0_2 owner) {
        t_2 listener = l7.i_2.c(j.e);
        // Holding the listener lock keeps the swap of job e and the clearing of c together.
        synchronized (listener) {
            u1_2 pending = listener.e;
            if (pending != null) {
                pending.a(null);
            }
            c1_2 scope = c1_2.c;
            vo.f_2 dispatcher = p0_2.a;
            listener.e = f0_2.i(scope, ((po.b_2) to.q_2.a).k, null, new s_2(listener, null), 2);
            listener.c = null;
        }
    }
}
