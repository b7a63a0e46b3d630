/*
 * Captures a stream DAO, an AudioTrack2 and a millisecond value, and on run wraps them in a
 * TransactionBlock executed through runInTransaction on the DAO's database.
 */
package app.core;

import com.rennolix.player.AppDatabase;

import functions.ActionRunnable;
import media.AudioTrack2;
import transaction.TransactionBlock;

// Runs a TransactionBlock built from these values inside an AppDatabase transaction.
public final class DatabaseTransaction implements ActionRunnable {
    public final StreamDao database;
    public final AudioTrack2 task;
    public final long timeoutMillis;

    public DatabaseTransaction(StreamDao streamDb, AudioTrack2 callable, long millis) {
        this.database = streamDb;
        this.task = callable;
        this.timeoutMillis = millis;
    }

    @Override
    public final void run() {
        // The DAO's database field must hold an AppDatabase; any other type throws
        // ClassCastException here.
        AppDatabase appDb = (AppDatabase) this.database.database;
        TransactionBlock block = new TransactionBlock(this.database, this.task, this.timeoutMillis, 1);
        appDb.runInTransaction(block);
    }
}
