/*
 * Glide target that runs when a download's thumbnail finishes loading or fails, and then shows
 * that download's state on the home screen. Loader mode 5 picks showCompleted. Otherwise a
 * progress above 99 picks showNearComplete, and anything else picks showInProgress. A failed load
 * makes the same choice with a null bitmap, and a successful load first caches the bitmap.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.rennolix.mp4mp3.app.HomeActivity;
import download.DownloadTask;

public final class BitmapLoadCallback extends com.bumptech.glide.request.target.CustomTarget {

    public final ThumbnailLoader loader;

    public final DownloadTask task;

    /**
     * Progress value captured when the request was made; it is only used to compare against 99.
     */
    public final float progress;

    public BitmapLoadCallback(ThumbnailLoader loader, DownloadTask task, float progress) {
        super();
        this.loader = loader;
        this.task = task;
        this.progress = progress;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        int mode = this.loader.mode;
        DownloadTask download = this.task;
        if (mode == 5) {
            HomeActivity.showCompleted(download, null, this.loader.activity);
        } else if (progress > 99.0F) {
            HomeActivity.showNearComplete(download, null, this.loader.activity);
        } else {
            HomeActivity.showInProgress(download, null, this.loader.activity);
        }
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // Cached under the task id in the shared HomeActivity.thumbnails map before anything is
        // shown, so the display call and later lookups can find it.
        HomeActivity.thumbnails.put(this.task.id, bitmap);
        DownloadTask download = this.task;
        int mode = this.loader.mode;
        HomeActivity activity = this.loader.activity;
        int completedMode = 5;
        if (mode == completedMode) {
            HomeActivity.showCompleted(download, bitmap, activity);
        } else if (progress > 99.0F) {
            HomeActivity.showNearComplete(download, bitmap, activity);
        } else {
            HomeActivity.showInProgress(download, bitmap, activity);
        }
    }
}
