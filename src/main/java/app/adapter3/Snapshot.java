/*
 * A read handle on an Entry whose open count keeps the entry alive; closing the handle gives that
 * count back.
 */
package app.adapter3;

import java.io.Closeable;
import java.io.IOException;

import kotlin.text.Regex;

public final class Snapshot implements Closeable {
    public final Cache2 cache;
    public boolean closed;
    public final Entry entry;

    public Snapshot(Cache2 cache2, Entry entry) {
        this.cache = cache2;
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        // The closed flag makes close idempotent, so a second call cannot decrement lockCount
        // twice. The decrement runs under the cache lock, and the last snapshot of an entry marked
        // closing removes that entry.
        if (!this.closed) {
            this.closed = true;
            Cache2 cache2 = this.cache;
            synchronized (cache2) {
                Entry entry2 = this.entry;
                int i = entry2.lockCount - 1;
                entry2.lockCount = i;
                if (i == 0 && entry2.closing) {
                    Regex regex = Cache2.MAX_REBUILD_BUFFER_EVICTION_ENTRIES;
                    cache2.removeEntry(entry2);
                }
            }
        }
    }
}
