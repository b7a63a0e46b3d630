/*
 * Subscribes a single source from a Runnable that a scheduler runs, and passes the result straight
 * to the downstream observer. The extended AtomicReference holds the upstream Disposable and task
 * holds the scheduled work; dispose acts on both, so cancelling before or after the subscription
 * starts reaches whichever exists.
 */
package app.single;

import app.reactive.SingleObserver;
import app.reactive.SingleSource;

import java.util.concurrent.atomic.AtomicReference;

import app.extractor.BaseRequestObservable;

import disposables.internal.DisposableHelper;
import disposables.SequentialDisposable;

import disposables.Disposable;

public final class SubscribeOnSingleObserver extends AtomicReference
implements SingleObserver, Disposable, Runnable {

	private static final long serialVersionUID = 7000911171163930287L;
	final SingleObserver downstream;
	final SequentialDisposable task;
	final SingleSource source;
	
	public SubscribeOnSingleObserver(SingleObserver actual, BaseRequestObservable source) {
		downstream = actual;
		this.source = source;
		task = new SequentialDisposable();
	}

	@Override
	public final void onSubscribe(Disposable d) {
		// Nothing is forwarded to downstream here, since ScheduledSingleOperator has already given
		// downstream this object.
		DisposableHelper.setOnce(this, d);
	}

	@Override
	public final void dispose() {
		DisposableHelper.dispose(this);
		task.dispose();
	}

	@Override
	public final boolean isDisposed() {
		return DisposableHelper.isDisposed((Disposable)get());
	}

	@Override
	public final void onError(Throwable e) {
		downstream.onError(e);
	}

	@Override
	public final void onSuccess(Object t) {
		downstream.onSuccess(t);
	}

	// subscribes to the source on the scheduler's thread
	@Override
	public final void run() {
		((BaseRequestObservable)source).subscribeSafely(this);
	}
}
