package player;

import java.util.ArrayList;
import java.util.List;

/**
 * The player panel that a video link is opened from: its state holds the playlist that plays
 * (null when none does) and the default playlist, whose streams the link is looked up in.
 */
public final class PlayerPanel {
    public final State state = new State();

    public static final class State {
        public Playlist playlist;
        public final Playlist defaultPlaylist = new Playlist();
    }

    /** A playlist's streams, in order. */
    public static final class Playlist {
        public final List<Object> items = new ArrayList<>();
    }
}
