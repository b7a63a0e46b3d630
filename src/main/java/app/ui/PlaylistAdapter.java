package app.ui;

import java.util.List;

import adapters.DelegationAdapter;

/**
 * Delegating adapter of a card strip, a shorts row, a settings list or the playlists to add to;
 * its whole list is replaced at once.
 */
public final class PlaylistAdapter extends DelegationAdapter {
    public final int kind;

    public PlaylistAdapter() {
        this(0);
    }

    public PlaylistAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Shows the given list in place of the current one.
     */
    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
