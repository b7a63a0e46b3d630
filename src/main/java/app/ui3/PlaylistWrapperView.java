package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.rennolix.mp4mp3.app.VideosView;

/** The home pager's playlists page, made the first time the page list is built with it. */
public final class PlaylistWrapperView extends FrameLayout {
    /** The page's video list (a VideosView), which the pager scrolls back to the top. */
    public final View view;
    /** The same list, under the name that SearchTextWatcher reads. */
    public final View videosView;

    public PlaylistWrapperView(Context context) {
        super(context);
        this.view = new VideosView(context, null);
        this.videosView = view;
        addView(view);
    }

    /** The page's presenter: the page itself. */
    public PlaylistWrapperView getPresenter() {
        return this;
    }

    /** The page's action (SectionClickListener kind 0): its video list loads afresh. */
    public void performAction() {
        ((VideosView) view).createCallbacks().onRefresh2();
    }
}
