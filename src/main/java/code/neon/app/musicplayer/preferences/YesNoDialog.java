package code.neon.app.musicplayer.preferences;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.ui3.PlaybackBridge;
import app.ui3.SectionClickListener;

/**
 * Asks yes or no before an action. Its callback bridges to the click listener that opened it,
 * with the kind that runs on yes: that kind then runs on the listener's target.
 */
public final class YesNoDialog extends DialogFragment {
    public PlaybackBridge callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(android.R.string.dialog_alert_title)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    SectionClickListener opener = (SectionClickListener) callback.target;
                    new SectionClickListener(opener.target, callback.mode).onClick(null);
                })
                .setNegativeButton(android.R.string.no, null)
                .create();
    }
}
