package components;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * The parts that the video player core holds while it runs (its screen, its popup, the service's
 * part), kept in the order they were added; the core finds them by class and tells each of them
 * of a change.
 */
public final class ComponentStore {
    public final List<Object> items = new ArrayList<>();

    /** The first part of the given class, if one is held. */
    public <T> Optional<T> find(Class<T> type) {
        for (Object item : items) {
            if (type.isInstance(item)) {
                return Optional.of(type.cast(item));
            }
        }
        return Optional.empty();
    }

    /** Lets go of every part of the given class. */
    public void remove(Class<?> type) {
        items.removeIf(type::isInstance);
    }

    /** Hands each part, in order, to the action. */
    public void dispatch(Consumer<Object> action) {
        for (Object item : new ArrayList<>(items)) {
            action.accept(item);
        }
    }
}
