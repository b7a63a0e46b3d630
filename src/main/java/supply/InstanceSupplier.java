package supply;

import core.Instance;

/**
 * Hands out a component instance.
 */
public interface InstanceSupplier {
    Instance apply();
}
