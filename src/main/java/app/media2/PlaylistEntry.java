/*
 * Immutable pair of one media file and the VideoInfo playlist it belongs to.
 */
package app.media2;

import app.media4.MediaFile;
import app.media4.VideoInfo;

public final class PlaylistEntry {
    public final MediaFile track;
    public final VideoInfo playlist;

    public PlaylistEntry(MediaFile track, VideoInfo playlist) {
        this.playlist = playlist;
        this.track = track;
    }
}
