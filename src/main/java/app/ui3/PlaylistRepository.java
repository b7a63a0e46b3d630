package app.ui3;

import android.os.Handler;
import android.os.Looper;

import app.reactive.SingleObserver;
import core.PlayerState;
import data.PlaylistSource;
import disposables.Disposable;
import ps.k;
import stream.StreamLoader;

import java.util.ArrayList;

/**
 * The app's playlist repository, that ServiceLocator keeps, with the entries still pending.
 */
public final class PlaylistRepository {
    public final ArrayList pending = new ArrayList();
    public final PlayerState state;
    /** The main thread's handler, that DispatchTask kind 26 posts the home refresh to. */
    public final Handler callback = new Handler(Looper.getMainLooper());

    public PlaylistRepository(PlaylistSource source, Object listener) {
        this.state = (PlayerState) listener;
    }

    /**
     * The stream listing of a video page, fetched on the calling thread; a page that fails to load
     * gives an empty listing.
     */
    public k fetch(String url) {
        final k[] listing = {new k()};
        StreamLoader.load(url, false).subscribeActual(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object value) {
                listing[0] = (k) value;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
        return listing[0];
    }
}
