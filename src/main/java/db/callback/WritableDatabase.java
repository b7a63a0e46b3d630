/*
 * Closeable database handle offering transaction control, raw SQL execution, queries that return
 * Android Cursors (one form takes a CancellationSignal), compiled statements and a write-ahead
 * logging check.
 */
package db.callback;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface WritableDatabase extends Closeable {
    void beginTransaction();

    void execSQL(String str);

    void setTransactionSuccessful();

    void endTransaction();

    boolean isOpen();

    void yieldIfContendedSafely();

    Cursor query(SqlQuery sqLiteQuery, CancellationSignal cancellationSignal);

    Cursor query(SqlQuery sqLiteQuery);

    CompiledStatement compileStatement(String str);

    Cursor rawQuery(String str);

    boolean inTransaction();

    boolean isWriteAheadLoggingEnabled();
}
