/*
 * Downloads one source into a file in a given directory and tracks its state and byte progress for
 * registered listeners. init starts a download on a new background HandlerThread unless the
 * current status rules it out. The DispatchTask it posts reads back the stream helper, source and
 * downloader through the getters. setState and setProgress hand themselves to AppHelper.post when
 * AppHelper.isConnected is false; otherwise they update the fields and notify every listener.
 * getStatus brings the in-memory state in line with whether the file exists.
 */
package app.ui3;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.worker.DispatchTask;
import strings.StringDecoder;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DownloadItem implements DownloadSource {

    /**
     * Null until progress arrives, and reset to null whenever the state changes to anything other
     * than DOWNLOADING.
     */
    public Long downloadedBytes;

    public Long totalBytes;

    public final AppHelper storage;

    public final EmptyMarkerA client;

    public final MediaStreamHelper preferences;

    public final File directory;

    public final String fileName;

    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop runs; each
     * loop iterates over a snapshot.
     */
    public final CopyOnWriteArrayList listeners;

    /**
     * Starts at IDLE; getStatus may also move it between IDLE and DOWNLOADED based on whether the
     * file exists.
     */
    public DownloadState state;

    public DownloadItem(File directory, EmptyMarkerA client, MediaStreamHelper preferences, String fileName, AppHelper storage) {
        this.listeners = new CopyOnWriteArrayList();
        this.state = DownloadState.IDLE;
        this.directory = directory;
        this.client = client;
        this.preferences = preferences;
        this.fileName = fileName;
        this.storage = storage;
    }

    @Override
    public final void removeListener(ProgressSource listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final Long getDownloadedBytes() {
        return this.downloadedBytes;
    }

    public final void setState(DownloadState state, DownloadError error) {
        this.storage.getClass();
        // Re-posts itself until it runs on the expected thread
        if (!AppHelper.isConnected()) {
            AppHelper.post(new ActionRunnable2(3, this, state, error));
            return;
        }
        // Setting the same state again does nothing: the byte counts are kept and listeners are
        // not notified a second time.
        if (this.state != state) {
            // For example, moving to DOWNLOADED clears both counts, so both getters then return
            // null.
            if (state != DownloadState.DOWNLOADING) {
                this.downloadedBytes = null;
                this.totalBytes = null;
            }
            this.state = state;
            for (ProgressSource listener : (CopyOnWriteArrayList<ProgressSource>) this.listeners) {
                listener.setObserver(state);
            }
        }
    }

    @Override
    public final void addListener(ProgressSource listener) {
        // Duplicates are ignored, so each listener is notified at most once per event.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public final Long getTotalBytes() {
        return this.totalBytes;
    }

    @Override
    public final void init(Context context) {
        // getStatus runs first so the file check can turn IDLE into DOWNLOADED before the decision
        // is made.
        int ordinal = this.getStatus().ordinal();
        int mapped = DownloadStateMap.downloadStateIndices[ordinal];
        // Mapped values 2, 3 and 4 leave the item alone; any other value marks it DOWNLOADING and
        // starts the task.
        if (mapped != 2) {
            if (mapped != 3) {
                if (mapped != 4) {
                    // The state is set before the thread starts, so listeners see DOWNLOADING
                    // before any progress call.
                    this.setState(DownloadState.DOWNLOADING, null);
                    DispatchTask task = new DispatchTask(this, context, 27, false);
                    Object handle = this.storage.target;
                    String threadName = StringDecoder.decode(-1711533060459636L, StringDecoder.table);
                    // Each call creates and starts a new HandlerThread; getLooper blocks until
                    // that thread's looper is ready.
                    HandlerThread thread = new HandlerThread(threadName);
                    thread.start();
                    Looper looper = thread.getLooper();
                    new Handler(looper).post(task);
                }
            }
        }
    }

    @Override
    public final String getTitle() {
        return this.fileName;
    }

    /** The stream helper (type 18) that resolves the source's stream url (DispatchTask kind 27). */
    public final MediaStreamHelper getStreamHelper() {
        return this.preferences;
    }

    /** The source whose stream is downloaded; the file is named after it. */
    public final String getSourceUrl() {
        return this.fileName;
    }

    /** The client that fetches the resolved stream (an HttpDownloader). */
    public final EmptyMarkerA getDownloader() {
        return this.client;
    }

    /**
     * The file is fileName plus a decoded suffix inside the directory; getStatus uses it to decide
     * whether the download exists on disk.
     */
    public final File getFile() {
        String name = this.fileName + StringDecoder.decode(-2080784283798644L, StringDecoder.table);
        return new File(this.directory, name);
    }

    @Override
    public final DownloadState getStatus() {
        File file = this.getFile();
        DownloadState current = this.state;
        // An IDLE item whose file already exists is promoted to DOWNLOADED.
        if (current == DownloadState.IDLE) {
            if (file.exists()) {
                this.state = DownloadState.DOWNLOADED;
            }
        }
        // A DOWNLOADED item whose file has gone drops back to IDLE, and other states are left
        // alone; these assignments bypass setState, so listeners are not told.
        if (this.state == DownloadState.DOWNLOADED) {
            if (!file.exists()) {
                this.state = DownloadState.IDLE;
            }
        }
        return this.state;
    }

    public final void setProgress(long downloadedBytes, long totalBytes) {
        this.storage.getClass();
        if (!AppHelper.isConnected()) {
            AppHelper.post(new ProgressRunnable(this, downloadedBytes, totalBytes));
            return;
        }
        // Stored boxed so that the getters can return null before any progress arrives.
        this.downloadedBytes = Long.valueOf(downloadedBytes);
        this.totalBytes = Long.valueOf(totalBytes);
        for (ProgressSource listener : (CopyOnWriteArrayList<ProgressSource>) this.listeners) {
            listener.onProgress(downloadedBytes, totalBytes);
        }
    }
}
