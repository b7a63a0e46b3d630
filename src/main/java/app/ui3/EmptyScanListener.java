/*
 * Accepts the media scanner's scan-completed callback and ignores both the path and the URI.
 */
package app.ui3;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
