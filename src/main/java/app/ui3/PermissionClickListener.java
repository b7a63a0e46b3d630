/*
 * Click handler for the overlay-permission screen, with two behaviours chosen by action code. Code
 * 0 starts an activity whose intent action is decoded and whose URI is a decoded prefix joined
 * with the app's package name, then finishes the screen. Any other code only finishes it.
 */
package app.ui3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rennolix.mp4mp3.app.OverlayNeedPermissionActivity;

import decoder.StringDecoder;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final OverlayNeedPermissionActivity activity;

    public PermissionClickListener(OverlayNeedPermissionActivity overlayNeedPermissionActivity, int i) {
        this.action = i;
        this.activity = overlayNeedPermissionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OverlayNeedPermissionActivity overlayNeedPermissionActivity = this.activity;
                overlayNeedPermissionActivity.getClass();
                String[] keys = StringDecoder.keys;
                try {
                    // If no activity can handle the intent, the error is reported and logged, and
                    // the screen still finishes below.
                    overlayNeedPermissionActivity.startActivity(new Intent(StringDecoder.decode(-1814187073801332L, keys), Uri.parse(StringDecoder.decode(-1814401822166132L, keys) + overlayNeedPermissionActivity.getPackageName())));
                } catch (Exception e) {
                    AppUtils.reportError(StringDecoder.decode(-1814440476871796L, keys), e);
                    e.printStackTrace();
                }
                overlayNeedPermissionActivity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
