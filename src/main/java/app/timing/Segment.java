/*
 * Immutable record combining a TimeSpan, a list of items, a BoundedRegion and a label. The
 * constructor stores each argument as given, with no null checks or copying.
 */
package app.timing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Segment {
    public static final int NO_FLAGS = 0;
    public final List items;
    public final BoundedRegion region;
    public final TimeSpan span;
    public final String label;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public Segment(final TimeSpan span, final List items, final BoundedRegion region, final String label) {
        this.span = span;
        this.items = items;
        this.region = region;
        this.label = label;
    }
}
