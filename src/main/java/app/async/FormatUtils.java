package app.async;

import android.webkit.MimeTypeMap;

import java.net.HttpURLConnection;

import app.util5.NetUtils;

/**
 * Helpers of the download list and its threads: a file's extension and media type, a transfer
 * speed as text and the length that a server announces.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** Bytes per second as a size per second, 2048 giving the size of 2048 bytes and "/s". */
    public static String formatSpeed(float bytesPerSecond) {
        return NetUtils.formatSize((long) bytesPerSecond) + "/s";
    }

    /** A size in bytes as text, as the download rows show it. */
    public static String formatBytes(long bytes) {
        return NetUtils.formatSize(bytes);
    }

    /**
     * Music when the file name's extension has an audio MIME type, else video. The mission's kind
     * is handed in too, but no file shows its values, so it is not read.
     */
    public static MediaType2 getMediaType(char kind, String fileName) {
        String extension = getExtension(fileName);
        String mimeType = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
        return mimeType != null && mimeType.startsWith("audio/") ? MediaType2.MUSIC : MediaType2.VIDEO;
    }

    /** The length in the answer's headers, or -1 when the server gives none. */
    public static long getContentLength(HttpURLConnection connection) {
        return connection.getContentLengthLong();
    }

    /** The extension with its leading dot (".mp4"), or null when the name has none. */
    public static String getExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot < fileName.lastIndexOf('/')) {
            return null;
        }
        return fileName.substring(dot);
    }
}
