package app.reactive;

/**
 * A request that gives one result to a SingleObserver; BaseRequestObservable is the kind that the
 * operators subscribe to.
 */
public interface SingleSource {
}
