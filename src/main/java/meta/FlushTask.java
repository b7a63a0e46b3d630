package meta;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import diskcache.RowPresenter;
import keys.KeySet;

/**
 * Writes a key set's entries when they hold changes not yet written (they are marked), through the
 * metadata store of the presenter that owns the set, and frees the set's slot for the next flush.
 */
public final class FlushTask implements Runnable {
    public final KeySet keySet;

    public FlushTask(KeySet keySet, int kind) {
        this.keySet = keySet;
    }

    @Override
    public void run() {
        ((AtomicReference) keySet.pendingTask).set(null);
        Entries entries;
        synchronized (keySet) {
            AtomicMarkableReference reference = (AtomicMarkableReference) keySet.entries;
            if (!reference.isMarked()) {
                return;
            }
            entries = (Entries) reference.getReference();
            reference.set(entries, false);
        }
        RowPresenter owner = (RowPresenter) keySet.owner;
        ((MetaStore) owner.base).write((String) owner.state, entries);
    }
}
