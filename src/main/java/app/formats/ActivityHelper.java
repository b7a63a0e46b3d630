package app.formats;

import android.text.TextUtils;

import java.util.List;

import app.media4.MediaFile;

/**
 * Sizes of a video's streams: a stream's size is its estimate where one was made (durationMs,
 * which MediaTracks.applyBitrates fills), else its served length.
 */
public final class ActivityHelper {

    /** The stream's size; 0 for no stream. */
    public static long getSize(MediaFile file) {
        if (file == null) {
            return 0L;
        }
        return file.durationMs > 0L ? file.durationMs : file.contentLength;
    }

    /** The file's size, else that of the video's stream with the same tag. */
    public static long estimateSize(List<MediaFile> streams, MediaFile file) {
        long size = getSize(file);
        if (size > 0L) {
            return size;
        }
        for (MediaFile stream : streams) {
            if (TextUtils.equals(stream.path, file.path) && getSize(stream) > 0L) {
                return getSize(stream);
            }
        }
        return size;
    }
}
