package app.dispatch2;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import app.adapter.MultiAdapter;
import behavior.HeaderScrollBehavior;
import app.media2.PoolFuture;
import delivery.DeliveryTask;
import disposables.Disposable;
import internal.DisposableHelper;
import internal.DisposableSlot;
import app.zennobex.MultiTaskHandler;
import reports.SessionReport;
import schedulers.TaskScheduler;
import service.ServiceHolder;
import upload.UploadQueue;
import work.ResultConsumer;
import work.TaskCallable;

public final class CallbackRunner implements Runnable{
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
     * The result string is not stored; only the ServiceHolder is kept as the argument.
     */
    public CallbackRunner(MultiAdapter bridge, MultiTaskHandler handler, String result, ServiceHolder result2) {
        this.kind = 0;
        this.owner = bridge;
        this.holder = handler;
        this.argument = result2;
    }

    /**
     * Kind 4 has null fields until they are assigned, and run casts them as they are.
     */
    public CallbackRunner() {
        this.kind = 4;
    }

    @Override
    public final  void run() {
        switch (kind) {
            case 0:
                IBinder binder = ((Messenger) ((MultiTaskHandler) holder).target).getBinder();
                MultiAdapter multiAdapter = (MultiAdapter) owner;
                if ((RequestSpec) ((LoadState) multiAdapter.target).connections.get(binder) != null) {
                    ServiceHolder holder = (ServiceHolder) argument;
                    // This condition is always true, so a client that is still connected always
                    // receives send(-1, null).
                    if ((2 & 2) != 0) {
                        holder.send(-1, null);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("media_item", null);
                        holder.send(0, bundle);
                    }
                }
                return;
            case 1:
                UploadQueue queue = (UploadQueue)owner;
                SessionReport report = (SessionReport)this.holder;
                queue.send(report, (TaskCompletionSource)argument);
                ((AtomicInteger) queue.counter.value).set(0);
                // Interval is milliseconds per event at queue.rate per minute; for example, rate
                // 10 gives 6000 ms.
                double interval = 60000.0 / queue.rate;
                // The delay grows as base to the power step times the interval and is capped at
                // one hour; for example, base 2, step 3 and rate 10 give 48000 ms.
                double delay = Math.min(3600000.0, Math.pow(queue.base, queue.step()) * interval);
                String.format(Locale.US, "%.2f", new Object[]{delay / 1_000.0});
                String sessionId = report.sessionId;
                Log.isLoggable("FirebaseCrashlytics", 3);
                try {
                    // Sleeping blocks the calling thread; an interrupt ends the wait early and the
                    // delay is dropped.
                    Thread.sleep((long) delay);
                } catch (InterruptedException ignored) {
                }
                return;
            case 2:
                try {
                    Runnable userCode = (Runnable) owner;
                    userCode.run();
                    // The result is set and the latch released only when the user code finishes
                    // without throwing; otherwise waiters on doneLatch are never released.
                    PoolFuture future = (PoolFuture)this.holder;
                    future.result = this.argument;
                    future.doneLatch.countDown();
                    return;
                } catch (Exception e) {
                  e.printStackTrace();
                }
                return;
            case 3:
                CoordinatorLayout parent = (CoordinatorLayout) holder;
                HeaderScrollBehavior flingRunnable = (HeaderScrollBehavior) owner;
                View layout = (View) argument;
                if (layout != null && flingRunnable.scroller != null) {
                    if (flingRunnable.scroller.computeScrollOffset()) {
                        flingRunnable.setTopOffset(parent, layout, flingRunnable.scroller.getCurrY());
                        // The runner reposts itself every animation frame while the scroller still
                        // moves.
                        layout.postOnAnimation(this);
                    } else {
                        AppBarLayout.BaseBehavior  baseBehavior = (AppBarLayout.BaseBehavior) flingRunnable;
                        AppBarLayout appBarLayout = (AppBarLayout)layout;
                        // Once the fling ends, the final state is applied.
                        baseBehavior.k(parent, (AppBarLayout) layout);
                        if (appBarLayout.r) {
                            appBarLayout.l(appBarLayout.n(AppBarLayout.BaseBehavior.h(parent)));
                        }
                    }
                }
                return;
            case 4:
                Object obj;
                try {
                    obj = ((TaskCallable)holder).call();
                }
                catch (Exception e){
                    // A failing call still delivers, with a null result, so the consumer is always
                    // notified.
                    obj = null;
                }
                ((Handler) owner).post(
                        new DeliveryTask(22, (ResultConsumer) argument, obj)
                );
                return;
            default:
                DisposableSlot slot = (DisposableSlot) holder;
                Disposable disposable = ((TaskScheduler) owner).schedule((Runnable) argument);
                slot.getClass();
                // The new disposable replaces whatever the slot held before.
                DisposableHelper.replace(slot, disposable);
                return;
        }
    }
}
