/*
 * Changes the visibility of one part of a VideosView, chosen by mode: 0 hides the loader, 1 shows
 * it, 2 hides the recycler view and any other mode shows it. Loader changes run without a guard,
 * while recycler changes are tried twice and each exception goes to AppUtils.reportError.
 */
package app.ui3;

import android.view.View;

import com.rennolix.mp4mp3.app.VideosView;

public final class VisibilityTask implements Runnable {
    public final int mode;
    public final VideosView view;

    public VisibilityTask(VideosView view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.view.loaderView.setVisibility(View.GONE);
                break;
            case 1:
                this.view.loaderView.setVisibility(View.VISIBLE);
                break;
            case 2:
                try {
                    this.view.recyclerView.setVisibility(View.GONE);
                } catch (Exception e) {
                    // The hiding branch reports the first exception before retrying, whereas the
                    // showing branch reports it after its retry.
                    AppUtils.reportError(null, e);
                    try {
                        this.view.recyclerView.setVisibility(View.GONE);
                    } catch (Exception e2) {
                        AppUtils.reportError(null, e2);
                    }
                }
                break;
            default:
                try {
                    this.view.recyclerView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    try {
                        this.view.recyclerView.setVisibility(View.VISIBLE);
                    } catch (Exception e2) {
                        AppUtils.reportError(null, e2);
                    }
                    AppUtils.reportError(null, e);
                }
        }
    }
}
