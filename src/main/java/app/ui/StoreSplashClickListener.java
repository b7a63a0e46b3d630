/*
 * Dialog button handler that acts on a StoreSplashActivity held directly. Mode 0 launches an
 * intent and then finishes the activity. Mode 1 either finishes or opens the next screen. Any
 * other mode launches an intent, with a second intent as fallback, and then finishes or opens the
 * next screen. finishAfter chooses between finishing and moving on.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.rennolix.mp4mp3.videodownloader.StoreSplashActivity;

import strings.StringDecoder;

public final class StoreSplashClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final StoreSplashActivity activity;
    public final boolean finishAfter;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                // Any exception from the launch is printed and ignored, so the activity still
                // finishes.
                try {
                    String[] table = StringDecoder.table;
                    this.activity.startActivity(new Intent(StringDecoder.decode(-2159236156427380L, table), Uri.parse(StringDecoder.decode(-2159352120544372L, table))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Mode 0 always finishes the activity; finishAfter only adds a dismiss of the
                // dialog first.
                if (this.finishAfter) {
                    dialogInterface.dismiss();
                    this.activity.finish();
                    return;
                }
                this.activity.finish();
                return;
            case 1:
                if (this.finishAfter) {
                    dialogInterface.dismiss();
                    this.activity.finish();
                    return;
                }
                // The dialog is dismissed before the next screen opens, when the activity is kept.
                dialogInterface.dismiss();
                StoreSplashActivity.openNextScreen(this.activity);
                return;
            default:
                String[] table = StringDecoder.table;
                try {
                    // Only ActivityNotFoundException leads to the fallback intent. If that one
                    // also fails, the exception leaves onClick and nothing below runs.
                    this.activity.startActivity(new Intent(StringDecoder.decode(-2159575458843764L, table), Uri.parse(StringDecoder.decode(-2159691422960756L, table))));
                } catch (ActivityNotFoundException unused) {
                    this.activity.startActivity(new Intent(StringDecoder.decode(-2159893286423668L, table), Uri.parse(StringDecoder.decode(-2160009250540660L, table))));
                }
                if (this.finishAfter) {
                    dialogInterface.dismiss();
                    this.activity.finish();
                    return;
                }
                dialogInterface.dismiss();
                StoreSplashActivity.openNextScreen(this.activity);
                return;
        }
    }

    /**
     * Modes other than 0 and 1 all take the default branch.
     */
    public StoreSplashClickListener(StoreSplashActivity activity, boolean finishAfter, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.finishAfter = finishAfter;
    }
}
