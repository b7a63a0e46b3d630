/*
 * Holds one VideoPlayerActivity reference in a final field set at construction.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.VideoPlayerActivity;

public final class ActivityHolder
{
    public final VideoPlayerActivity activity;

    public ActivityHolder(final VideoPlayerActivity t) {
        this.activity = t;
    }
}
