/*
 * Immutable pairing of a name with a list of entries; both are stored without checks or copying.
 */
package app.timing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedGroup {
    public static final int NO_FLAGS = 0;
    public final String name;
    /**
     * The caller's list is kept as given, so later changes the caller makes to it show through
     * here.
     */
    public final List entries;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedGroup(final String name, final List entries) {
        this.name = name;
        this.entries = entries;
    }
}
