/*
 * Dialog button listener that builds a link from a decoded prefix plus the stored url and starts
 * an activity for it. A second decoded action and prefix are tried if no activity handles the
 * first, and the activity can then be finished.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import strings.StringDecoder;

public final class StoreLinkClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String url;
    public final boolean finishOnOpen;

    public StoreLinkClickListener(Activity activity, String url, boolean finishOnOpen) {
        this.activity = activity;
        this.url = url;
        this.finishOnOpen = finishOnOpen;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        String string = this.url;
        String[] table = StringDecoder.table;
        try {
            activity.startActivity(new Intent(StringDecoder.decode(-2093003465755764L, table), Uri.parse(StringDecoder.decode(-2093119429872756L, table) + string)));
        } catch (ActivityNotFoundException e) {
            // An ActivityNotFoundException from this second attempt leaves onClick before the
            // finish check.
            activity.startActivity(new Intent(StringDecoder.decode(-2093209624185972L, table), Uri.parse(StringDecoder.decode(-2093325588302964L, table) + string)));
        }
        if (this.finishOnOpen) {
            activity.finish();
        }
    }
}
