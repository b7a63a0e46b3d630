package factories;

/**
 * Creates the instance it stands for.
 */
public interface InstanceFactory {
    Object create();
}
