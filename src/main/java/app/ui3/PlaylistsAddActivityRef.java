/*
 * Holds one final PlaylistsAddActivity reference assigned in the constructor, the same shape as
 * ActivityRef.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.PlaylistsAddActivity;

/**
 * Reference holder for PlaylistsAddActivity.
 */
public final class PlaylistsAddActivityRef {
    
    public final PlaylistsAddActivity activity;
    
    public PlaylistsAddActivityRef(PlaylistsAddActivity activity) {
        this.activity = activity;
    }
}
