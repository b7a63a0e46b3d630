package app.core;

import app.http.MultiDelegate;

/**
 * The play queue's header row: the delegate that holds the queue's interface, and the holder that
 * tells the row's position; a long press shares the current stream from that position.
 */
public final class PlaylistTab {
    public final MultiDelegate delegate;
    public final Position holder;

    public PlaylistTab(MultiDelegate delegate, Position holder) {
        this.delegate = delegate;
        this.holder = holder;
    }

    /** Tells the header row's position in the list. */
    public interface Position {
        int position();
    }
}
