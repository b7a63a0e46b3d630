package app.async;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import com.rennolix.mp4mp3.app.HomeActivity;

import app.ui3.MediaSaver;
import ps.AudioTrack2;

/**
 * A download that is still being written: its addresses, one per segment, and where each segment
 * starts in the file, the bytes done, its state and error, and the {@link DownloadThread} that
 * fetches the current segment.
 */
public final class ActiveMission extends Mission {

    /** An error that is no HTTP status; {@link #errObject} holds it. */
    public static final int ERROR_UNKNOWN_EXCEPTION = 1000;

    public String[] urls;
    public long[] offsets;
    public int current;
    public long done;
    public boolean unknownLength;
    public volatile boolean running;
    public boolean enqueued;
    public boolean recovering;
    public boolean postProcessing;
    public int errCode = -1;
    public Object errObject;
    public int maxRetries = 3;
    public long fallbackResumeOffset;
    public transient DownloadThread thread;
    /** The stream info of an mp3 pick: its finished file becomes an mp3 with the stream's tags (MediaSaver). */
    public AudioTrack2 track;

    /**
     * Opens a connection to url; a range starting at rangeStart is asked for when it isn't -1,
     * ending at rangeEnd when that isn't -1, and head asks for the headers alone.
     */
    public static HttpURLConnection openConnection(String url, boolean head, long rangeStart, long rangeEnd) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(true);
        if (head) {
            connection.setRequestMethod("HEAD");
        }
        if (rangeStart != -1) {
            connection.setRequestProperty("Range", "bytes=" + rangeStart + "-" + (rangeEnd != -1 ? String.valueOf(rangeEnd) : ""));
        }
        return connection;
    }

    /** Throws an {@link Event} with the status of an answer that carries no data to write. */
    public static void validateResponse(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code >= 400 && code != 416) {
            throw new Event(code);
        }
    }

    /** Starts fetching from the current segment on a new thread. */
    public synchronized void start() {
        if (running || isFinished()) {
            return;
        }
        running = true;
        enqueued = false;
        errCode = -1;
        errObject = null;
        thread = new DownloadThread(this);
        thread.start();
    }

    /** Stops the thread; what it has written stays and a later start goes on from there. */
    public synchronized void pause() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    public synchronized void addProgress(long bytes) {
        done += bytes;
        if (unknownLength) {
            length = done;
        }
    }

    /** The current segment is written: the next one starts, or the mission is done. */
    public synchronized void finish() {
        fallbackResumeOffset = 0;
        current++;
        thread = null;
        if (isFinished()) {
            running = false;
            return;
        }
        thread = new DownloadThread(this);
        thread.start();
    }

    public void failWithCode(int code) {
        updateError(code, true, false);
    }

    public void failWithError(Exception error) {
        errObject = error;
        updateError(ERROR_UNKNOWN_EXCEPTION, true, false);
    }

    /**
     * Sets the error code, -1 clearing it; an error stops the mission, and stop also ends the
     * post-processing while keepPostProcessing leaves it.
     */
    public synchronized void updateError(int code, boolean stop, boolean keepPostProcessing) {
        errCode = code;
        if (code != -1 && stop) {
            running = false;
            if (!keepPostProcessing) {
                postProcessing = false;
            }
        }
    }

    /** Resumes the post-processing when resume is set, else stops it with the mission. */
    public synchronized void resumePostProcessing(boolean resume) {
        postProcessing = resume;
        if (!resume) {
            running = false;
        }
    }

    /** The length, or the bytes done while the server gives none. */
    public long getLength() {
        return unknownLength ? done : length;
    }

    public boolean isFinished() {
        return urls != null && current >= urls.length;
    }

    public boolean isInitialized() {
        return urls != null && offsets != null;
    }

    /** The download stopped on an error of its own. */
    public boolean isFailed() {
        return errCode != -1 && !postProcessing;
    }

    /** The post-processing stopped and waits for a retry or a cancel. */
    public boolean isBlocked() {
        return postProcessing && !running;
    }

    public boolean isRecovering() {
        return recovering;
    }

    public boolean isPostProcessing() {
        return postProcessing;
    }

    public boolean isPostProcessingRunning() {
        return postProcessing && running;
    }

    /** An mp3 pick's finished file goes through MediaSaver, which makes it a tagged mp3 and saves it to the music. */
    public void postProcess() {
        if (track == null) {
            return;
        }
        postProcessing = true;
        String name = storage.file.getName();
        int dot = name.lastIndexOf('.');
        new MediaSaver(track, storage, null).saveToDevice("mp3", HomeActivity.instance, name.substring(0, dot + 1),
                name.substring(dot + 1));
        postProcessing = false;
    }
}
