/*
 * Links a Job to a Lifecycle: d adds this object as an observer of c and b removes it, while
 * destruction of the lifecycle cancels e with no cause.
 */
package h7;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class a_2 extends o_2 {

    public final Lifecycle c;
    public final Job e;

    public a_2(Lifecycle c, Job e) {
        this.c = c;
        this.e = e;
    }

    @Override
    public final void b() {
        c.removeObserver(this);
    }

    @Override
    public final void d() {
        c.addObserver(this);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        e.cancel((CancellationException) null);
    }
}
