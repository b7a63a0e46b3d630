/*
 * Runs one of three deferred actions chosen by kind, reading the untyped slots owner, holder and
 * argument, whose meaning depends on the kind. Kind 2 runs a Runnable and completes a PoolFuture.
 * Kind 4 calls a Callable and posts its result to a Consumer through a Handler. Every other kind
 * schedules a Runnable on a Scheduler and keeps the returned Disposable in a SequentialDisposable.
 */
package app.dispatch2;

import android.os.Handler;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;

import app.media2.PoolFuture;
import app.reactive.Scheduler;
import disposables.Disposable;
import disposables.SequentialDisposable;
import disposables.internal.DisposableHelper;
import tasks.DeliveryTask;

public final class CallbackRunner implements Runnable{
    /**
     * Only 2 and 4 have their own branches; any other value takes the scheduling branch.
     */
    public final int kind;
    public Object owner;
    public Object holder;
    public Object argument;


    public CallbackRunner(int kind, Object owner, Object holder, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.argument = argument;
    }

    /**
     * All slots start null, so owner, holder and argument must be assigned before run is called.
     */
    public CallbackRunner() {
        this.kind = 4;
    }

    @Override
    public final  void run() {
        switch (kind) {
            case 2:
                try {
                    Runnable userCode = (Runnable) owner;
                    userCode.run();
                    // The result is set only when the user code finishes without throwing;
                    // the latch is released either way so waiters on doneLatch are not left blocked.
                    PoolFuture future = (PoolFuture)this.holder;
                    future.result = this.argument;
                    future.doneLatch.countDown();
                    return;
                } catch (Exception e) {
                  e.printStackTrace();
                  ((PoolFuture) this.holder).doneLatch.countDown();
                }
                return;
            case 4:
                Object obj;
                try {
                    obj = ((Callable) holder).call();
                }
                catch (Exception e){
                    obj = null;
                }
                ((Handler) owner).post(
                        new DeliveryTask((Consumer) argument, obj, 22, false)
                );
                return;
            default:
                SequentialDisposable slot = (SequentialDisposable) holder;
                Disposable disposable = ((Scheduler) owner).schedule((Runnable) argument);
                slot.getClass();
                // The new disposable goes into the slot's reference, so a later dispose of the
                // slot reaches the scheduled work.
                DisposableHelper.replace(slot.reference, disposable);
                return;
        }
    }
}
