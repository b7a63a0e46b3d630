package feed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.app.LinearLayoutManagerIMPL1;

import java.util.ArrayList;

import app.ui.PendingRequest;
import app.ui3.ContentLoader;
import app.ui3.ObservableState;
import app.ui3.PlayerControls;
import app.ui3.VideoListLoader;

/**
 * A home feed page (HomeFeedLayout.items) that shows a list held on the device: the favourites,
 * the watch-later list, the history or the playlists. Its rows report to callbacks; the page is
 * its own presenter, whose bindData shows a request's sections as the home list does.
 */
public class HomeSection extends FrameLayout implements PlayerControls {
    public final RecyclerView recyclerView;
    public VideoListLoader adapter;
    public ObservableState callbacks;
    /** Set on the favourites page. */
    public boolean flag;
    /** Set on the watch-later page. */
    public boolean expanded;

    public HomeSection(Context context) {
        super(context, null, 0);
        this.recyclerView = new RecyclerView(context);
        this.recyclerView.setLayoutManager(new LinearLayoutManagerIMPL1(1));
        addView(this.recyclerView, new LayoutParams(-1, -1));
    }

    /** Shows the items; the list's adapter is made on first use, with the callbacks set by then. */
    public final void setItems(ArrayList items) {
        if (this.adapter == null) {
            this.adapter = new VideoListLoader(this.callbacks);
            this.recyclerView.setAdapter(this.adapter);
        }
        VideoListLoader.submitFirstPage(this.adapter, items);
    }

    public final PlayerControls getCallbacks() {
        return this;
    }

    @Override
    public void bindData(PendingRequest request) {
        if (request != null && request.params != null) {
            setItems(ContentLoader.buildItems(request.params));
        }
    }

    @Override
    public void play2() {
    }

    @Override
    public void pause2() {
    }

    @Override
    public void stop2() {
    }
}
