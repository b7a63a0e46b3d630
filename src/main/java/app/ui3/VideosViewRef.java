/*
 * Holds one VideosView reference, assigned in the constructor and kept final.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.VideosView;

/**
 * Reference holder for VideosView.
 */
public final class VideosViewRef {
    
    public final VideosView view;
    
    public VideosViewRef(VideosView view) {
        this.view = view;
    }
}
