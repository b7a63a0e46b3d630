/*
 * Closeable wrapper whose close just closes the held Snapshot, so repeated closes stay idempotent.
 */
package app.adapter3;

import java.io.Closeable;
import java.io.IOException;

public final class SnapshotHandle implements Closeable {
    public final Snapshot snapshot;

    public SnapshotHandle(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final void close() throws IOException {
        this.snapshot.close();
    }
}
