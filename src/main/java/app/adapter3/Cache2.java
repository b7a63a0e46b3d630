package app.adapter3;

import java.io.IOException;
import java.util.LinkedHashMap;

import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineDispatcher;
import okio.FileSystem;
import okio.Path;

/**
 * The disk cache: its entries by key, each with two files under directory, and the bytes they hold.
 */
public final class Cache2 {
    /** The keys that the cache accepts. */
    public static final Regex MAX_REBUILD_BUFFER_EVICTION_ENTRIES = new Regex("[a-z0-9_-]{1,120}");
    public final long maxSize;
    public final FileSystem fileSystem;
    public final Path directory;
    public final CoroutineDispatcher dispatcher;
    public final LinkedHashMap<String, Entry> entries = new LinkedHashMap<>(0, 0.75f, true);
    public long size;

    public Cache2(long maxSize, FileSystem fileSystem, Path directory, CoroutineDispatcher dispatcher) {
        this.maxSize = maxSize;
        this.fileSystem = new DirectoryCreatingFileSystem(fileSystem);
        this.directory = directory;
        this.dispatcher = dispatcher;
    }

    /**
     * Deletes the entry's files and drops it; an entry that is being read or edited is only marked
     * closing, and the last snapshot's close removes it.
     */
    public final synchronized void removeEntry(Entry entry) throws IOException {
        if (entry.lockCount > 0 || entry.currentEditor != null) {
            entry.closing = true;
            return;
        }
        for (int i = 0; i < 2; i++) {
            this.fileSystem.delete((Path) entry.cleanFiles.get(i), false);
            this.size -= entry.lengths[i];
            entry.lengths[i] = 0;
        }
        this.entries.remove(entry.key);
    }
}
