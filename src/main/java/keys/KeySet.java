package keys;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import meta.Entries;

/**
 * One set of a session's metadata (the custom one or the internal one): its entries, marked
 * while they hold changes not yet written, and the flush task waiting to write them.
 */
public final class KeySet {
    public final Object owner;
    public final AtomicMarkableReference entries = new AtomicMarkableReference(new Entries(), false);
    public final AtomicReference pendingTask = new AtomicReference(null);

    public KeySet(Object owner, boolean isInternal) {
        this.owner = owner;
    }
}
