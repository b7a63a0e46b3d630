package core;

/**
 * A component instance that an {@link supply.InstanceSupplier} hands out.
 */
public interface Instance {
}
