package app.ui3;

import android.content.Context;
import android.widget.FrameLayout;

/** The home pager's playlists page, made the first time the page list is built with it. */
public final class PlaylistWrapperView extends FrameLayout {
    public PlaylistWrapperView(Context context) {
        super(context);
    }
}
