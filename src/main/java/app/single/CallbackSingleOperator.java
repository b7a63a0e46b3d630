/*
 * On subscription, wraps the downstream observer and subscribes the wrapper to source through
 * subscribeSafely. Type 0 uses a RequestTimings and any other value a PreferenceHolder.
 */
package app.single;

import app.reactive.SingleObserver;

import app.wrap.PreferenceHolder;

import app.requests.RequestTimings;

import app.functions.Mapper;

import app.extractor.BaseRequestObservable;

public final class CallbackSingleOperator extends BaseRequestObservable {

	// selects which of the two observers wraps the downstream observer
	public final int type;
	public final BaseRequestObservable source;
	public final Mapper mapper;
	
	public CallbackSingleOperator(BaseRequestObservable src, Mapper mapper, int type) {

		this.type = type;
		source = src;
		this.mapper = mapper;
	}

	@Override
	public final void subscribeActual(SingleObserver extractor) {
		switch (type) {
		case 0:
			// Both wrappers are given this operator, not mapper itself.
			source.subscribeSafely(new RequestTimings(this, extractor, 6, false));
			return;
		default:
			source.subscribeSafely(new PreferenceHolder(this, extractor, 5));
			return;
		}
	}
}
