package app.database;

import java.util.ArrayList;
import java.util.HashMap;

import app.media.mime.MediaKind;
import app.media.mime.MediaTypes;
import app.media2.MainThreadDispatcher;
import app.media3.ExecutorPools;
import app.media3.StreamCallback;
import app.media3.StreamFetchTask;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import app.resolver.HttpResponse;
import app.ui3.AppContext;
import tasks.DeliveryTask;

/**
 * The media page's loaders: the session that resolves the page's URL, the dispatcher of a
 * result's downloads, and which files the format lists keep as other formats.
 */
public final class DatabaseMigrations {

    private DatabaseMigrations() {
    }

    /**
     * Starts resolving the URL on the shared executor, reporting to the callback. A previous
     * session is marked started, so it delivers nothing more.
     */
    public static StreamFetchTask startSession(String url, StreamFetchTask previous, StreamCallback callback) {
        if (previous != null) {
            previous.started.set(true);
        }
        StreamFetchTask task = new StreamFetchTask(AppContext.getState(), url);
        task.listener = callback;
        ExecutorPools.multiThreadExecutor.execute(new DeliveryTask(task, new Void[0], 28, false));
        return task;
    }

    /** A dispatcher still open is reused for the new result; a closed or missing one is replaced. */
    public static MainThreadDispatcher createDownloader(VideoInfo info, MainThreadDispatcher previous, HttpResponse state) {
        if (previous != null && !previous.isClosed()) {
            return previous;
        }
        return new MainThreadDispatcher(new ArrayList<>(), new HashMap<>(), null);
    }

    public static MainThreadDispatcher restartDownload(VideoInfo info, MainThreadDispatcher previous, HttpResponse state) {
        return createDownloader(info, previous, state);
    }

    /** Lets go of a format row's file when its list is unbound; a file holds nothing open. */
    public static void release(MediaFile format) {
    }

    /** Not an image, with an extension of the other formats (as MediaTracks sorts its extra formats). */
    public static boolean isSupportedFile(MediaFile file) {
        if (MediaTypes.mediaTypeFromMime(file.mimeType) == MediaKind.IMAGE) {
            return false;
        }
        String extension = file.fileName;
        return MediaTypes.OTHER_EXTENSIONS.contains(extension == null ? null : extension.toLowerCase());
    }
}
