package loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * A loader that loads in the background and keeps whether its content changed while it was
 * stopped and whether a load for such a change runs; a reset stops it and releases what it holds.
 */
public abstract class TaskLoader<D> extends AsyncTaskLoader<D> {
    public boolean contentChanged;
    public boolean processingChange;

    public TaskLoader(Context context) {
        super(context);
    }

    public boolean isReleased() {
        return isReset();
    }

    @Override
    public void onContentChanged() {
        if (isStarted()) {
            super.onContentChanged();
        } else {
            contentChanged = true;
        }
    }

    @Override
    protected void onReset() {
        onStopLoading();
        releaseResources();
    }

    /** Releases what the loader holds once it is reset. */
    protected void releaseResources() {
    }
}
