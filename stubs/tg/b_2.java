package tg;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Firebase component (Firebase is not served here): the type it provides.
 */
public final class b_2 {
    public final Class<?> type;

    b_2(Class<?> type, int kind, Object factory, List<i_2> dependencies) {
        this.type = type;
    }

    /** A builder of a component that provides the given type. */
    public static Builder a(Class<?> type) {
        return new Builder(type);
    }

    /** Builds a component. */
    public static final class Builder {
        public final Class<?> type;
        public int b;
        public Object g;
        public final List<i_2> dependencies = new ArrayList<>();

        Builder(Class<?> type) {
            this.type = type;
        }

        /** Adds a dependency. */
        public Builder a(i_2 dependency) {
            dependencies.add(dependency);
            return this;
        }

        /** The component. */
        public b_2 b() {
            return new b_2(type, b, g, new ArrayList<>(dependencies));
        }
    }
}
