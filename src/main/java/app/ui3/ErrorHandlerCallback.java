/*
 * Passes stream and error callbacks on to a VideoPlayerPresenter. An error given to accept is
 * reported and then handed to the presenter. A failed stream fetch dismisses the presenter's
 * progress dialog and reopens the stream from the fetch task's result.
 */
package app.ui3;

import android.app.ProgressDialog;

import app.media3.StreamCallback;
import app.media3.StreamFetchTask;
import functions.Consumer;

public final class ErrorHandlerCallback implements StreamCallback, Consumer {
    public final VideoPlayerPresenter holder;

    public ErrorHandlerCallback(VideoPlayerPresenter htmlDownloader) {
        this.holder = htmlDownloader;
    }

    @Override
    public final void accept(Object obj) {
        try {
            // The inner catch keeps a failed report from stopping the error reaching the
            // presenter; the outer catch swallows anything that onError or the cast throws.
            try {
                AppUtils.saveErrorReportInBackground(null, new Exception((Throwable) obj));
            } catch (Exception ignored) {
                // reporting failures are ignored
            }
            VideoPlayerPresenter presenter = this.holder;
            Throwable exc = (Throwable) obj;
            presenter.onError(exc);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onFailure() {
        VideoPlayerPresenter presenter = this.holder;
        ((ProgressDialog) presenter.owner).dismiss();
        presenter.openStream(((StreamFetchTask) presenter.state).result, true);
    }

    @Override
    public final void onSuccess() {

    }
}
