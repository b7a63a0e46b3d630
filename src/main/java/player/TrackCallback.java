package player;

import app.media2.TrackGroupItem;

/**
 * Run on the main thread when a load for a format group has finished: it redraws the group's rows.
 */
public final class TrackCallback implements Runnable {
    public final TrackGroupItem group;
    public final int kind;

    public TrackCallback(TrackGroupItem group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.group.listener.refresh();
    }
}
