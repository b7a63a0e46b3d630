package callback;

import app.ui3.Playlist;

/**
 * Takes a search's page of results (SearchLoadTask), in place of the search state's listeners.
 */
public interface SearchCallback {
    void onResult(Playlist page);
}
