package app.adapter3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;
import okio.Buffer;
import okio.FileSystem;
import okio.Path;
import okio.Sink;
import okio.Timeout;
import org.junit.Test;

/**
 * The disk cache's entries: snapshots lock an entry, a closing entry goes with its last reader, an entry
 * whose file is gone is dropped, and a failing sink reports once and then drops the writes.
 */
public class DiskCacheTest {

    private static Cache2 cache() throws IOException {
        Path dir = Path.get(Files.createTempDirectory("cache").toFile());
        return new DiskCacheHolder(1024, FileSystem.SYSTEM, dir, Dispatchers.getIO()).cache;
    }

    private static Entry readableEntry(Cache2 cache, String key) throws IOException {
        Entry entry = new Entry(cache, key);
        for (Object file : entry.cleanFiles) {
            Files.write(((Path) file).toFile().toPath(), new byte[] {1});
        }
        entry.readable = true;
        cache.entries.put(key, entry);
        return entry;
    }

    @Test
    public void closingEntryIsRemovedWhenItsLastSnapshotCloses() throws IOException {
        Cache2 cache = cache();
        Entry entry = readableEntry(cache, "k");
        assertEquals("k.0", ((Path) entry.cleanFiles.get(0)).name());
        assertEquals("k.1.tmp", ((Path) entry.dirtyFiles.get(1)).name());
        Snapshot first = entry.newSnapshot();
        Snapshot second = entry.newSnapshot();
        assertEquals(2, entry.lockCount);
        cache.removeEntry(entry);
        assertTrue(entry.closing);
        assertNull(entry.newSnapshot());
        first.close();
        first.close();
        assertTrue(cache.entries.containsKey("k"));
        new SnapshotHandle(second).close();
        assertEquals(0, entry.lockCount);
        assertFalse(cache.entries.containsKey("k"));
        assertFalse(cache.fileSystem.exists((Path) entry.cleanFiles.get(0)));
    }

    @Test
    public void entryWithAMissingFileGivesNoSnapshotAndIsDropped() throws IOException {
        Cache2 cache = cache();
        Entry entry = readableEntry(cache, "k");
        cache.fileSystem.delete((Path) entry.cleanFiles.get(1), false);
        assertNull(entry.newSnapshot());
        assertFalse(cache.entries.containsKey("k"));
        Entry edited = readableEntry(cache, "e");
        edited.currentEditor = new Editor();
        assertNull(edited.newSnapshot());
        assertNotNull(readableEntry(cache, "r").newSnapshot());
    }

    @Test
    public void faultHidingSinkReportsAndThenDiscards() throws IOException {
        List<IOException> errors = new ArrayList<>();
        Sink failing = new Sink() {
            @Override public void write(Buffer source, long byteCount) throws IOException {
                throw new IOException("disk full");
            }
            @Override public void flush() {}
            @Override public Timeout timeout() { return Timeout.NONE; }
            @Override public void close() {}
        };
        FaultHidingSink sink = new FaultHidingSink(failing, errors::add);
        Buffer data = new Buffer().writeUtf8("abcdef");
        sink.write(data, 3);
        assertTrue(sink.hadError);
        assertEquals(1, errors.size());
        sink.write(data, 3);
        assertEquals(1, errors.size());
        assertEquals(3, data.size());
    }
}
