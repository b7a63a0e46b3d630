/*
 * Holds one PlaylistsAddActivity reference, assigned in the constructor and never reassigned.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.PlaylistsAddActivity;

/**
 * Reference holder for PlaylistsAddActivity.
 */
public final class ActivityRef {
    
    public final PlaylistsAddActivity activity;
    
    public ActivityRef(PlaylistsAddActivity activity) {
        this.activity = activity;
    }
}
