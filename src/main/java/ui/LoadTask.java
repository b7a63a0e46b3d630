package ui;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.extractor.YoutubeExtractor;
import app.extractor.YoutubeUrls;
import app.ui3.AppState;

/**
 * Loads the tracks of the playlists with the given ids through the extractor (the first entry of
 * the playlist page's items, as the download list reads it), keeps each in the loader's cache
 * and then tells the loader's listeners. Only a task that is executed loads; kind tells the two
 * tasks a row builds apart.
 */
public final class LoadTask extends AsyncTask<Object, Object, Object> {
    public final PlaylistLoader loader;
    public final List ids;
    public final int kind;

    public LoadTask(PlaylistLoader loader, List ids, int kind) {
        this.loader = loader;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Object... params) {
        for (Object id : this.ids) {
            try {
                Map.Entry entry = (Map.Entry) ((YoutubeExtractor) AppState.extractor)
                        .fetchPlaylistPage(YoutubeUrls.playlistUrl((String) id)).params.entrySet().iterator().next();
                this.loader.cache.put(id, entry.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        for (Object listener : new ArrayList(this.loader.listeners)) {
            ((LoadListener) listener).onLoaded(this.ids);
        }
    }
}
