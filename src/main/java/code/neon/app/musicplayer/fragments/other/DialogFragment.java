package code.neon.app.musicplayer.fragments.other;

import android.widget.ProgressBar;

/**
 * The music player's dialog fragment, which a dialog's choice handler dismisses and resizes; its
 * page's loading bar is shown and filled by the page's web client.
 */
public class DialogFragment extends androidx.fragment.app.DialogFragment {
    public ProgressBar progressBar;
}
