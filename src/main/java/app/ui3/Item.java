package app.ui3;

import java.util.concurrent.atomic.AtomicReference;

/** The search client that FeedRepository shares; nothing in the sources makes one (its keys are not in them). */
public final class Item {
    public static final AtomicReference<ApiSearchClient> pathMarkerN = new AtomicReference<>();
    /** A download's pending listeners (a ValueHolder2 of a ListenerRegistry), which ProgressListener3 tells of its state. */
    public Object state;
}
