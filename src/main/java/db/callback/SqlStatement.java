/*
 * Closeable statement whose parameters are bound by index, with one typed call per value kind,
 * including null.
 */
package db.callback;

import java.io.Closeable;

public interface SqlStatement extends Closeable {
    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);
}
