/*
 * Receives media-scanner completions for a list of paths and forwards each one to the UI thread of
 * the activity that started the scan. The constructor reads both status strings and builds a
 * single short toast ahead of time. The activity is held only through a weak reference, so a
 * completion that arrives after the activity has been collected is dropped.
 */
package app.ui.media;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import app.dispatch.DispatchRunnable;

import com.rennolix.mp4mp3.videodownloader.R;

import java.lang.ref.WeakReference;
import java.util.List;

import strings.StringDecoder;

public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final List paths;
    public int successCount = 0;
    public int failureCount = 0;
    public final String scannedText;
    public final String failedText;
    public final Toast toast;
    public final WeakReference activityRef;

    public MediaScanCallback(Activity activity, List paths) {
        this.paths = paths;
        this.scannedText = activity.getString(R.string.scanned_files);
        this.failedText = activity.getString(R.string.could_not_scan_files);
        this.toast = Toast.makeText(activity.getApplicationContext(), StringDecoder.decode(-336482100776052L, StringDecoder.table), Toast.LENGTH_SHORT);
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Null once the activity has been collected; then nothing runs for this path.
        Activity activity = (Activity) this.activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(new DispatchRunnable(19, this, uri));
        }
    }
}
