package app.ui3;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A queue list beside the player (HomeActivity's queuePanel and queueSection): its adapter, which
 * PlaybackBridge trims and PlayerEventHandler refreshes in step with the player's queue.
 */
public final class QueueSection {
    public RecyclerView.Adapter adapter;
}
