package app.registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The entries registered for a task; a cancelled entry is marked and taken out of the list.
 */
public final class TaskRegistry {
    public final List<RegistryEntry> entries = new CopyOnWriteArrayList<>();
}
