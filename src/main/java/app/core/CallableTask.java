/*
 * Each call runs one of four unrelated jobs picked by kind, casting source and argument to what
 * that job needs. The jobs are: map Room rows to stream-history entries; bump a cache file's
 * modification time, then trim its directory by size; turn crash-data collection on or wipe its
 * files, returning a Task either way; close a named session. Instances keep no mutable state. For
 * kind 0 the query is released in finalize, not at the end of call.
 */
package app.core;

import android.database.Cursor;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.cache.CacheFiles;
import app.cache.CacheTrimmer;
import zg.p_2;
import diskcache.DiskCache;
import diskcache.RowPresenter;
import app.log.LogSink;
import ai.MediaSession;
import app.sort.IndexedComparator;
import app.ui3.MediaStreamHelper;
import app.ui3.MultiTaskHandler;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import strings.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Callable whose work depends on kind: 0 reads stream states, 1 touches a cache file and trims the
 * directory, 2 enables or purges crash data, 3 closes a session.
 */
public final class CallableTask implements Callable {
    /**
     * Values 0 to 3 pick a job in call; any other value makes call return null, and finalize
     * treats every value except 0 alike.
     */
    public final int kind;
    public final Object source;
    public final Object argument;

    public CallableTask(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                AppHelper db = (AppHelper) this.source;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                // Passing false tells Room not to copy the result into an in-memory cursor first.
                Cursor cursor = DBUtil.query((RoomDatabase) db.ref, query, false);
                try {
                    // Throws if either column is missing, before any row is read; the finally
                    // block still closes the cursor.
                    int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
                    int progressTimeId = CursorUtil.getColumnIndexOrThrow(cursor, "progress_time");

                    // Sized to the row count, so an empty result gives an empty list, never null.
                    ArrayList stateList = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        long streamIdValue = cursor.getLong(streamId);
                        long progressTime = cursor.getLong(progressTimeId);
                        StreamHistoryEntry entry = new StreamHistoryEntry(streamIdValue, progressTime);
                        stateList.add(entry);
                    }

                    return stateList;
                } finally {
                    cursor.close();
                }
            }
            case 1: {
                CacheTrimmer clearer = (CacheTrimmer) this.source;
                // The file whose time is bumped; its parent is the directory that gets trimmed. If
                // the file does not exist, the bump is skipped but the trim still runs.
                File oldestDir = (File) this.argument;

                String[] b1 = StringDecoder.table;
                LogSink log1 = CacheFiles.LOG;

                if (oldestDir.exists()) {
                    long currentTime = System.currentTimeMillis();

                    // When setLastModified fails, the time is forced by a write instead: an empty
                    // file is deleted and recreated, a non-empty one has its last byte rewritten.
                    boolean touched = oldestDir.setLastModified(currentTime);
                    if (!touched) {
                        long length = oldestDir.length();
                        if (length == 0L) {
                            // If either step fails, the IOException names the file and the trim
                            // below does not run.
                            if (!oldestDir.delete() || !oldestDir.createNewFile()) {
                                throw new IOException(StringDecoder.decode(-2886326874999924L, b1) + oldestDir);
                            }
                        } else {
                            // Rewrite the last byte to update the modification time
                            RandomAccessFile raf = new RandomAccessFile(oldestDir, StringDecoder.decode(-2886309695130740L, b1));
                            // For a 10-byte file the offset is 9; the same byte is read and
                            // written back, so content is unchanged but the file counts as
                            // modified.
                            long lastOffset = length - 1;
                            raf.seek(lastOffset);
                            byte lastByte = raf.readByte();
                            raf.seek(lastOffset);
                            raf.write(lastByte);
                            raf.close();
                        }

                        // A time still older than the start of this call is only reported through
                        // the log, not thrown.
                        if (oldestDir.lastModified() < currentTime) {
                            log1.report(StringDecoder.decode(-2886116421602420L, b1), new Date(oldestDir.lastModified()), oldestDir.getAbsolutePath());
                        }
                    }
                }

                File dir = oldestDir.getParentFile();
                List<File> files = new LinkedList<File>();
                // listFiles gives null when the path is not a readable directory; files then stays
                // empty and nothing is deleted.
                File[] diskFiles = dir.listFiles();
                if (diskFiles != null) {
                    files = Arrays.asList(diskFiles);
                    // Files are deleted in the order this comparator gives.
                    Collections.sort(files, new IndexedComparator(21));
                }

                LogSink log2 = CacheTrimmer.LOG;
                // The totals are computed once and then lowered after each deletion, so
                // isWithinLimit always sees the remaining count and size.
                long totalFilesSize = 0;
                for (File file : files) {
                    totalFilesSize += file.length();
                }

                int totalFiles = files.size();
                for (File file : files) {
                    // Example: with three 40-byte files, if isWithinLimit(3, 120) is false the
                    // first is deleted and the next check is isWithinLimit(2, 80). Once the limit
                    // holds, the remaining files are kept.
                    if (!clearer.isWithinLimit(totalFiles, totalFilesSize)) {
                        long fileSize = file.length();
                        if (file.delete()) {
                            totalFiles--;
                            totalFilesSize -= fileSize;
                            log2.info(StringDecoder.decode(-2886485788789876L, b1) + file + StringDecoder.decode(-2886537328397428L, b1));
                        } else {
                            log2.error(StringDecoder.decode(-2886722011991156L, b1) + file + StringDecoder.decode(-2886812206304372L, b1));
                        }
                    }
                }

                return null;
            }
            case 2: {
                MediaStreamHelper owner = (MediaStreamHelper) this.source;
                p_2 controller = (p_2) owner.source;
                Boolean isCrashlyticsCollectionEnabled = (Boolean) this.argument;

                // A null argument throws NullPointerException here on unboxing.
                if (isCrashlyticsCollectionEnabled) {
                    boolean logToLog = Log.isLoggable("FirebaseCrashlytics", 3);

                    boolean booleanValue = isCrashlyticsCollectionEnabled;
                    MediaSession session = controller.session;
                    if (!booleanValue) {
                        session.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TaskCompletionSource) session.completion).trySetResult(null);
                    Executor executor = (Executor) controller.executors.background;
                    return ((Task) owner.target).onSuccessTask(executor, new MultiTaskHandler(this, executor, 16, false));
                } else {
                    // Disabled path: removes the session files under root that pass
                    // SESSION_FILTER, then empties the three storage directories one after
                    // another.
                    boolean logToLog2 = Log.isLoggable("FirebaseCrashlytics", 2);
                    File file = (File) controller.paths.root;
                    List<File> sessionFiles = (List<File>) RowPresenter.listOf(file.listFiles(p_2.SESSION_FILTER));
                    for (File nativeSessionFile : sessionFiles) {
                        // The result of delete is ignored, so a file that cannot be removed just
                        // stays.
                        nativeSessionFile.delete();
                    }

                    RowPresenter storage = ((DiskCache) controller.reportStore.cache).storage;
                    File primaryDir = (File) storage.listener;
                    List<File> primaryFiles = (List<File>) RowPresenter.listOf(primaryDir.listFiles());
                    DiskCache.deleteFiles(primaryFiles);

                    File secondaryDir = (File) storage.worker;
                    List<File> secondaryFiles = (List<File>) RowPresenter.listOf(secondaryDir.listFiles());
                    DiskCache.deleteFiles(secondaryFiles);

                    File extraDir = (File) storage.container;
                    List<File> extraFiles = (List<File>) RowPresenter.listOf(extraDir.listFiles());
                    DiskCache.deleteFiles(extraFiles);

                    TaskCompletionSource taskCompletionSource = controller.deletionSource;
                    // Signals that deletion finished, then returns an already-completed Task.
                    taskCompletionSource.trySetResult(null);
                    return Tasks.forResult(null);
                }
            }
            case 3: {
                p_2 crashHandler = (p_2) this.source;
                String currentSessionId = (String) this.argument;
                p_2.closeSession(crashHandler, currentSessionId, Boolean.FALSE);
                return null;
            }
        }
        // Reached only for kinds outside 0 to 3.
        return null;
    }

    /**
     * For kind 0 the RoomSQLiteQuery is released, returning it to Room's shared pool, so it must
     * not be used after this instance is collected; other kinds fall back to Object.finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
