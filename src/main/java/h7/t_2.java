/*
 * Attach listener for the current request j. Attaching sets k and calls b on the request's c with
 * its e. Detaching tears the request down as r_2 does when replacing one, but leaves j set.
 */
package h7;

import android.view.View;

import oo.c2_2;

import v1.g0_2;
import v1.x_2;

public final class t_2 implements View.OnAttachStateChangeListener {

    public k c;
    public c2_2 e;
    public r_2 j;
    public boolean k;

    @Override
    public final void onViewAttachedToWindow(View view) {
        r_2 request = this.j;
        if (request == null) {
            return;
        }
        k = true;
        request.c.b(request.e);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        r_2 request = this.j;
        if (request != null) {
            x_2 lifecycle = request.k;
            request.l.a(null);
            j7.a_2 target = request.j;
            if (target instanceof g0_2) {
                lifecycle.c((g0_2) target);
            }
            lifecycle.c(request);
        }
    }
}
