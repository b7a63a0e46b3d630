/*
 * A Glide target that hands a download task's loaded bitmap to static HomeActivity handlers,
 * reaching the activity through the media manager's holder. Mode 0 sends successes and failures to
 * separate thumbnail-loaded and thumbnail-failed handlers and ignores clears. Any other mode
 * routes all three events through applyThumbnail, passing null when the load fails or is cleared.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rennolix.mp4mp3.app.HomeActivity;

import download.DownloadTask;
import app.media.MediaManager;

public final class HomeImageCallback extends CustomTarget {
    public final int mode;
    public final MediaManager targetRef;
    public final DownloadTask itemRef;

    public HomeImageCallback(MediaManager mediaManager, DownloadTask downloadTask, int i) {
        super();
        this.mode = i;
        this.targetRef = mediaManager;
        this.itemRef = downloadTask;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // Glide delivers the resource as Object, and this cast relies on the request being a
        // bitmap load.
        Bitmap bitmap = (Bitmap) obj;
        switch (this.mode) {
            case 0:
                HomeActivity activity = (HomeActivity) this.targetRef.holder;
                HomeActivity.onThumbnailLoaded(this.itemRef, bitmap, activity);
                return;
            default:
                HomeActivity activity2 = (HomeActivity) this.targetRef.holder;
                HomeActivity.applyThumbnail(this.itemRef, bitmap, activity2);
                return;
        }
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        switch (this.mode) {
            case 0:
                HomeActivity activity = (HomeActivity) this.targetRef.holder;
                HomeActivity.onThumbnailFailed(this.itemRef, activity);
                return;
            default:
                HomeActivity activity2 = (HomeActivity) this.targetRef.holder;
                HomeActivity.applyThumbnail(this.itemRef, null, activity2);
                return;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch (this.mode) {
            case 0:
                // Mode 0 has no clear handler, so a cleared request leaves whatever the activity
                // last applied.
                break;
            default:
                HomeActivity activity = (HomeActivity) this.targetRef.holder;
                // Passing null lets the activity stop using the bitmap that Glide is about to
                // release, as onLoadCleared requires.
                HomeActivity.applyThumbnail(this.itemRef, null, activity);
                break;
        }
    }

    private final void onPlaceholder(Drawable drawable) {
    }
}
