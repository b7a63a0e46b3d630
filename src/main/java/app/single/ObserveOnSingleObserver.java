/*
 * Moves delivery of a single result onto a Scheduler. onSuccess or onError stores the result in a
 * field and schedules this object, and run later hands the result to downstream on the scheduler's
 * thread. The extended AtomicReference holds the upstream Disposable and then the scheduled task,
 * and dispose acts on whichever is held.
 */
package app.single;

import app.reactive.Scheduler;
import app.reactive.SingleObserver;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;

import disposables.internal.DisposableHelper;

public final class ObserveOnSingleObserver extends AtomicReference
implements SingleObserver, Disposable, Runnable {

	private static final long serialVersionUID = 3528003840217436037L;
	final SingleObserver downstream;
	final Scheduler scheduler;
	Object value;
	Throwable error;
	
	public ObserveOnSingleObserver(SingleObserver actual, Scheduler scheduler) {
		downstream = actual;
		this.scheduler = scheduler;
	}

	@Override
	public final void onSubscribe(Disposable d) {
		if (DisposableHelper.setOnce(this, d)) {
			downstream.onSubscribe(this);
		}
	}

	@Override
	public final void dispose() {
		DisposableHelper.dispose(this);
	}

	@Override
	public final boolean isDisposed() {
		return DisposableHelper.isDisposed((Disposable)get());
	}

	@Override
	public final void onError(Throwable e) {
		error = e;
		// The result field is written before scheduling, because run may start on another thread
		// as soon as schedule returns.
		DisposableHelper.replace(this, scheduler.schedule(this));
	}

	@Override
	public final void onSuccess(Object t) {
		value = t;
		DisposableHelper.replace(this, scheduler.schedule(this));
	}

	// delivers the stored result on the scheduler's thread
	@Override
	public final void run() {
		Throwable e = error;
		// The error is checked first, so a null value still reaches onSuccess when no error was
		// stored.
		if (e != null) {
		  downstream.onError(e);
		} else {
			downstream.onSuccess(value);
		}
	}
}
