package ui;

import java.util.List;

import app.ui3.AppUtils2;
import diskcache.RowPresenter;

/**
 * A playlist row's listener on its loader: when a load of the row's playlist ends, the tracks
 * that the loader now holds for it are shown on the row's playlist screen.
 */
public final class LoadListener {
    public final RowPresenter presenter;

    public LoadListener(RowPresenter presenter) {
        this.presenter = presenter;
    }

    public void onLoaded(List ids) {
        Playlist playlist = (Playlist) this.presenter.state;
        if (playlist == null || !ids.contains(playlist.id)) {
            return;
        }
        List tracks = ((PlaylistLoader) this.presenter.worker).getCached(playlist.id);
        if (tracks != null) {
            ((PlaylistScreen) this.presenter.listener).showTracks(AppUtils2.toArrayList(tracks));
        }
    }
}
