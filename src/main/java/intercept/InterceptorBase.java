package intercept;

/**
 * Base of the interceptors: holds the value that its subclass hands to it (BaseFragmentHolder
 * hands none).
 */
public abstract class InterceptorBase {
    protected final Object target;

    protected InterceptorBase(Object target) {
        this.target = target;
    }
}
