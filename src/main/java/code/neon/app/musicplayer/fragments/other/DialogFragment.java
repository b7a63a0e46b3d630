package code.neon.app.musicplayer.fragments.other;

import android.app.Activity;
import android.widget.ProgressBar;

/**
 * The music player's dialog fragment, which a dialog's choice handler dismisses and resizes; its
 * page's loading bar is shown and filled by the page's web client. Its activity, callback and
 * payload go to the web view helper once the session cookie is read (BackgroundTask kind 12).
 */
public class DialogFragment extends androidx.fragment.app.DialogFragment {
    public ProgressBar progressBar;
    public Activity mActivity;
    public Runnable mCallback;
    public Object mPayload;
}
