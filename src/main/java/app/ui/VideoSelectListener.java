/*
 * Receives a selected media item; NoOpCallbacks plays it through HomeActivity.
 */
package app.ui;

import app.ui3.MediaItem2;

public interface VideoSelectListener {
    void onVideoSelected(MediaItem2 video);
}
