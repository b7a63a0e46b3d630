/*
 * Tracks one cache key's on-disk state: two committed value files and two matching .tmp files
 * under the cache directory, plus flags for being readable, edited or closing. newSnapshot grants
 * read access only in the settled state and counts each grant in lockCount, which Snapshot.close
 * later undoes.
 */
package app.adapter3;

import java.io.IOException;
import java.util.ArrayList;

import okio.Path;

public final class Entry {
    public final Cache2 cache;
    public Editor currentEditor;
    public final ArrayList dirtyFiles;
    public boolean readable;
    public final ArrayList cleanFiles;
    public final long[] lengths;
    public final String key;
    public int lockCount;
    public boolean closing;

    public Entry(Cache2 cache, String str) {
        this.cache = cache;
        this.key = str;
        // every entry holds two value files
        this.lengths = new long[2];
        this.cleanFiles = new ArrayList(2);
        this.dirtyFiles = new ArrayList(2);
        // With key "abc" the names are abc.0, abc.0.tmp, abc.1 and abc.1.tmp; setLength cuts back
        // to "abc." on each pass.
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.directory.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final Snapshot newSnapshot() throws IOException {
        Cache2 cache2 = this.cache;
        if (!this.readable || this.currentEditor != null || this.closing) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        int i = 0;
        // A clean file missing from disk means the entry cannot be read, so the entry is dropped,
        // any IOException from removeEntry is ignored, and null is returned.
        while (i < size) {
            if (!this.cache.fileSystem.exists((Path) arrayList.get(i))) {
                try {
                    cache2.removeEntry(this);
                } catch (IOException unused) {
                }
                return null;
            }
            i++;
        }
        this.lockCount++;
        return new Snapshot(cache2, this);
    }
}
