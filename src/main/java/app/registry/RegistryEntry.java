package app.registry;

/**
 * One entry of a {@link TaskRegistry}; {@code cancelled} is set when it is taken out.
 */
public final class RegistryEntry {
    public volatile boolean cancelled;
}
