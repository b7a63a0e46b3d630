package app.info;

import java.util.List;
import java.util.Optional;

/**
 * What the video player knows of the stream that plays now: its kind, title and entries, and,
 * once they are loaded, the stream's info and the progress kept for it.
 */
public interface PlaybackInfo {
    int getKind();

    String getTitle();

    List getEntries();

    Optional getStreamInfo();

    Optional getProgress();
}
