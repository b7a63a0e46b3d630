package tasks;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;

import app.media2.PoolFuture;
import app.media3.StreamFetchTask;

/**
 * Runs a background job handed to an executor. Kind 28 resolves a StreamFetchTask's URL, whose
 * result the task delivers to its own listener on the main thread. Kinds 12 and 13 run a pool
 * task (a Callable, a Runnable) and hand its result to its PoolFuture; kind 22 hands a result to
 * its consumer.
 */
public final class DeliveryTask implements Runnable {
    public final Object target;
    public final Object params;
    public final int kind;
    public final boolean flag;

    public DeliveryTask(Object target, Object params, int kind, boolean flag) {
        this.target = target;
        this.params = params;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12:
            case 13:
                PoolFuture future = (PoolFuture) params;
                try {
                    if (kind == 12) {
                        future.result = ((Callable) target).call();
                    } else {
                        ((Runnable) target).run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    future.doneLatch.countDown();
                }
                return;
            case 22:
                ((Consumer) target).accept(params);
                return;
            case 28:
                ((StreamFetchTask) target).fetchStream();
                return;
        }
    }
}
