package reactive;

/**
 * Takes the result of a request that gives at most one value: the value, the error, or the
 * completion without a value.
 */
public interface MaybeObserver extends app.reactive.SingleObserver {
    void onComplete();
}
