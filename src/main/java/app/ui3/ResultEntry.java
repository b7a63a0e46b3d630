/*
 * A mutable result record built either from a list of items or from a video, channel and settings
 * triple. The fields the chosen constructor does not set stay null.
 */
package app.ui3;

import java.util.List;

public final class ResultEntry {
    public List mediaItems;
    public app.ui.ResultKind kind;
    public String label;
    public List items;
    public final MediaItem2 video;
    public final TrackInfo channel;
    public final MediaInfo settings;

    public ResultEntry(List items) {
        this.video = null;
        this.channel = null;
        this.settings = null;
        this.items = items;
    }

    public ResultEntry(MediaItem2 video, TrackInfo channel, MediaInfo settings) {
        this.video = video;
        this.channel = channel;
        this.settings = settings;
    }
}
