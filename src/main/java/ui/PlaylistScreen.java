package ui;

import java.util.ArrayList;

/**
 * A playlist callback that shows the loaded tracks.
 */
public interface PlaylistScreen extends PlaylistCallback {
    void showTracks(ArrayList tracks);
}
