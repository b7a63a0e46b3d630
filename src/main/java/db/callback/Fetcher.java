/*
 * Closeable source of a WritableDatabase, with a switch for write-ahead logging.
 */
package db.callback;

import java.io.Closeable;

public interface Fetcher extends Closeable {
    WritableDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
