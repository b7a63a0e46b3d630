package app.requests;

import app.reactive.SingleObserver;

import disposables.Disposable;

import functions.Function;

/**
 * Kind 7 (MappingSingleOperator's map): hands the request's result on to downstream through
 * function; a failing function ends downstream with its error instead.
 */
public final class RequestTimings implements SingleObserver {

	public final int kind;
	public final SingleObserver downstream;
	public final Function function;

	public RequestTimings(int kind, SingleObserver downstream, Function function) {
		this.kind = kind;
		this.downstream = downstream;
		this.function = function;
	}

	@Override
	public final void onSubscribe(Disposable d) {
		downstream.onSubscribe(d);
	}

	@Override
	public final void onSuccess(Object value) {
		Object mapped;
		try {
			mapped = function.apply(value);
		} catch (Throwable e) {
			downstream.onError(e);
			return;
		}
		downstream.onSuccess(mapped);
	}

	@Override
	public final void onError(Throwable e) {
		downstream.onError(e);
	}
}
