package app.single;

import app.reactive.SingleObserver;

import app.wrap.PreferenceHolder;

import app.requests.RequestTimings;

import functions.Function;

import app.extractor.BaseRequestObservable;

/**
 * Type 0 hands function straight to RequestTimings; every other value does the same under its own
 * kind (no caller shows another use of it).
 */
public final class MappingSingleOperator extends BaseRequestObservable {

	// selects which of the two observers wraps the downstream observer
	public final int type;
	public final Function function;
	public final BaseRequestObservable source;
	
	public MappingSingleOperator(BaseRequestObservable src, Function function, int type) {

		this.type = type;
		source = src;
		this.function = function;
	}

	@Override
	public final void subscribeActual(SingleObserver extractor) {
		switch (type) {
		case 0:
			source.subscribeSafely(new RequestTimings(7, extractor, function));
			return;
		default:
			source.subscribeSafely(new RequestTimings(6, extractor, function));
			return;
		}
	}
}
