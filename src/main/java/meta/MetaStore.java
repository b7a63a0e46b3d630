package meta;

import java.io.IOException;

import diskcache.DiskCache;
import diskcache.RowPresenter;

/**
 * Writes a session's metadata into the crash files that the given files presenter keeps: one
 * file per session, holding the latest value.
 */
public final class MetaStore {
    public final RowPresenter files;

    public MetaStore(RowPresenter files) {
        this.files = files;
    }

    /** Writes the value of the entries into the session's metadata file; a failed write is dropped. */
    public void write(String sessionId, Entries entries) {
        String value = entries.value;
        try {
            DiskCache.writeFile(files.getFile(sessionId, "keys"), value == null ? "" : value);
        } catch (IOException ignored) {
        }
    }
}
