package reactive;

/**
 * A request that gives at most one value to the MaybeObserver that subscribes to it.
 */
public interface MaybeSource {
    void subscribe(MaybeObserver observer);
}
