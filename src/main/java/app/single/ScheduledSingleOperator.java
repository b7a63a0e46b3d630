/*
 * Applies a Scheduler to a single source. Type 0 subscribes to source from a scheduled
 * SubscribeOnSingleObserver task. Any other value subscribes now and delivers the result on the
 * scheduler through ObserveOnSingleObserver.
 */
package app.single;

import app.reactive.Scheduler;
import app.reactive.SingleObserver;

import app.extractor.BaseRequestObservable;

import disposables.internal.DisposableHelper;

import disposables.Disposable;

public final class ScheduledSingleOperator extends BaseRequestObservable {

	// 0 subscribes on the scheduler, otherwise results are observed on it
	public final int type;
	public final Scheduler scheduler;
	public final BaseRequestObservable source;
	
	public ScheduledSingleOperator(BaseRequestObservable source, Scheduler scheduler, int type) {

		this.type = type;
		this.source = source;
		this.scheduler = scheduler;
	}

	@Override
	public final void subscribeActual(SingleObserver s) {
		switch (type) {
		case 0:
			SubscribeOnSingleObserver som = new SubscribeOnSingleObserver(s, source);
			// Downstream gets the wrapper before scheduling, so it can dispose before the
			// subscription runs. The task's Disposable is then stored in som.task, which
			// som.dispose also disposes.
			s.onSubscribe(som);
			Disposable d = scheduler.schedule(som);
			DisposableHelper.replace(som.task.reference, d);
			return;
		default:
			source.subscribeSafely(new ObserveOnSingleObserver(s, scheduler));
			break;
		}
	}
}
