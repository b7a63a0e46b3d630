package app.ui3;

import java.util.ArrayList;

import ui.PlaylistScreen;

/**
 * The side that the playlist rows report their loaded tracks to: it keeps the tracks last shown.
 */
public final class DataRepository implements PlaylistScreen {
    public ArrayList tracks;

    @Override
    public void showTracks(ArrayList tracks) {
        this.tracks = tracks;
    }
}
