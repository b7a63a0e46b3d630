package callbacks;

import app.browser.ShareDialogController;
import app.media4.VideoInfo;

/**
 * Takes the result of a fetch for its target. Kind 4 is the share dialog's stream fetch: the
 * fetched video becomes the dialog's result, which its download button adds, and loading ends.
 */
public final class ActionCallback {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onResult(VideoInfo video) {
        ShareDialogController controller = (ShareDialogController) this.target;
        controller.result = video;
        controller.isLoading = false;
    }
}
