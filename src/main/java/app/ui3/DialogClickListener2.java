/*
 * Handles clicks on a dialog's buttons, and kind chooses what happens. For kind 0 the owner is a
 * LaunchTask, and its activity receives the outcome. The negative button dismisses the dialog and
 * cancels the launch. The positive button opens either the selected item or the default one,
 * depending on a stored preference. Every other kind just dismisses.
 */
package app.ui3;

import android.content.DialogInterface;

import com.rennolix.mp4mp3.app.HomeActivity;

import strings.StringDecoder;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener2(Object fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // Kind 0 requires the owner to be a LaunchTask; any other owner makes this cast
                // throw.
                HomeActivity context = ((LaunchTask) this.owner).activity;

                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        String choice = AppUtils.getPref(StringDecoder.decode(-1719431505316980L, StringDecoder.table), StringDecoder.decode(-1719465865055348L, StringDecoder.table));
                        if (StringDecoder.decode(-1719470160022644L, StringDecoder.table).equals(choice)) {
                            context.openSelected(false);
                        } else {

                            context.openDefault();
                        }
                    }
                    // Buttons other than positive and negative, such as neutral, reach here and
                    // leave the dialog open.
                    return;
                } else {
                    dialog.dismiss();
                    context.onLaunchCancelled();

                    return;
                }
            default:
                dialog.dismiss();

                return;
        }
    }

    public final Object owner;
}
