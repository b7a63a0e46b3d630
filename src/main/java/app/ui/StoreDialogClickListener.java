/*
 * Dialog button handler for the StoreSplashActivity held as a MultiTaskHandler's target, with the
 * same branches as StoreSplashClickListener. Mode 0 launches an intent and then finishes the
 * activity. Mode 1 either finishes or opens the next screen. Any other mode launches an intent,
 * with a second intent as fallback, and then finishes or opens the next screen. finishAfter
 * chooses between finishing and moving on.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.rennolix.mp4mp3.videodownloader.StoreSplashActivity;

import app.zennobex.MultiTaskHandler;
import strings.StringDecoder;

public final class StoreDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MultiTaskHandler holder;
    public final boolean finishAfter;

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                MultiTaskHandler multiTaskHandler = this.holder;
                // A failed launch is printed and ignored, so the activity still finishes
                // afterwards.
                try {
                    String[] table = StringDecoder.table;
                    ((StoreSplashActivity) multiTaskHandler.target).startActivity(new Intent(StringDecoder.decode(-2160735100013684L, table), Uri.parse(StringDecoder.decode(-2160851064130676L, table))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // In mode 0 the activity finishes either way; finishAfter only adds a dismiss of
                // the dialog first.
                if (this.finishAfter) {
                    dialogInterface.dismiss();
                    ((StoreSplashActivity) this.holder.target).finish();
                    return;
                }
                ((StoreSplashActivity) this.holder.target).finish();
                return;
            case 1:
                // Without finishAfter, the dialog closes and the flow continues to the next screen
                // instead of ending.
                if (this.finishAfter) {
                    dialogInterface.dismiss();
                    ((StoreSplashActivity) this.holder.target).finish();
                    return;
                }
                dialogInterface.dismiss();
                StoreSplashActivity.openNextScreen((StoreSplashActivity) this.holder.target);
                return;
            default:
                String[] table = StringDecoder.table;
                MultiTaskHandler handler = this.holder;
                // Only ActivityNotFoundException leads to the fallback intent. If the fallback
                // also finds no activity, that exception leaves onClick before the dialog is
                // dismissed.
                try {
                    ((StoreSplashActivity) handler.target).startActivity(new Intent(StringDecoder.decode(-2161074402430068L, table), Uri.parse(StringDecoder.decode(-2161190366547060L, table))));
                } catch (ActivityNotFoundException unused) {
                    ((StoreSplashActivity) this.holder.target).startActivity(new Intent(StringDecoder.decode(-2161392230009972L, table), Uri.parse(StringDecoder.decode(-2161508194126964L, table))));
                }
                if (this.finishAfter) {
                    dialogInterface.dismiss();
                    ((StoreSplashActivity) this.holder.target).finish();
                    return;
                }
                dialogInterface.dismiss();
                StoreSplashActivity.openNextScreen((StoreSplashActivity) this.holder.target);
                return;
        }
    }

    /**
     * Modes other than 0 and 1 all take the default branch.
     */
    public StoreDialogClickListener(MultiTaskHandler multiTaskHandler, boolean finishAfter, int mode) {
        this.mode = mode;
        this.holder = multiTaskHandler;
        this.finishAfter = finishAfter;
    }
}
