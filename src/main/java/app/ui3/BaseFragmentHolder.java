/*
 * Abstract InterceptorBase subclass whose constructor always passes null to the superclass
 * constructor.
 */
package app.ui3;

import intercept.InterceptorBase;

public abstract class BaseFragmentHolder
        extends InterceptorBase {
    public static final int defaultValue = 0;

    protected BaseFragmentHolder() {
        super(null);
    }
}
