/*
 * Callbacks for item selection, play start, stop and pause, refresh and view attachment.
 */
package app.ui3;

import android.view.View;

public interface PlaybackCallbacks2 {

    void onItemSelected(MediaInfo video);

    void onPlayStarted();

    void onPlayStopped();

    void onPlayPaused();

    void onRefresh();

    void onViewAttached(View view);
}
