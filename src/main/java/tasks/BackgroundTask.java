package tasks;

import android.os.AsyncTask;

import app.ui3.HomeVideoListView;

/**
 * A job run off the main thread, chosen by kind. Kind 8 starts the home list's presenter when
 * the list is attached (its counterpart, the release on detach, runs on the main thread): the
 * presenter registers its listeners and loads the feed, fetching it only when none is held yet.
 */
public final class BackgroundTask extends AsyncTask<Object, Object, Object> {
    public final Object target;
    public final int kind;

    public BackgroundTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Object... params) {
        if (kind == 8) {
            ((HomeVideoListView) target).detachHandler.getPresenter().stop2();
        }
        return null;
    }
}
