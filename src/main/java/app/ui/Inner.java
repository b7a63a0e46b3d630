package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennolix.mp4mp3.app.LinearLayoutManagerIMPL1;
import com.rennolix.mp4mp3.videodownloader.R;

import ai.MediaSession;
import ai.ObserverRegistry;
import app.adapter.MultiAdapter;
import app.ui3.ActionListener;
import app.ui3.AppServices;
import app.ui3.FeedRepository;
import app.ui3.NoOpListener;
import app.ui3.ServiceLocator;
import app.ui3.VideoListLoader;

/**
 * One page of the home feed's pager (HomeFeedLayout.items): a list of result rows (loader) under
 * an empty text, with a loading row at its foot. Its presenter (FeedPresenter) turns the page's
 * PendingRequest into rows, and the list loads its next page at its end (ScrollLoadListener); as a
 * Runnable the page runs a put-off build again.
 */
public final class Inner extends RelativeLayout implements Runnable {
    public final RecyclerView recyclerView;
    public final VideoListLoader loader;
    public final TextView emptyView;
    public final ProgressBar loadingView;
    /** The callback of what made the page (the feed layout's or its page task's). */
    public Object callback;
    public BaseSource source;
    public ActionListener presenter;

    public Inner(Context context) {
        super(context, null, 0);
        this.recyclerView = new RecyclerView(context);
        this.recyclerView.setLayoutManager(new LinearLayoutManagerIMPL1(1));
        this.loader = new VideoListLoader(new NoOpListener(20));
        this.recyclerView.setAdapter(this.loader);
        addView(this.recyclerView, new LayoutParams(-1, -1));
        this.emptyView = new TextView(context);
        this.emptyView.setText(R.string.empty);
        LayoutParams emptyParams = new LayoutParams(-2, -2);
        emptyParams.addRule(CENTER_IN_PARENT);
        addView(this.emptyView, emptyParams);
        this.loadingView = new ProgressBar(context);
        this.loadingView.setVisibility(View.GONE);
        LayoutParams loadingParams = new LayoutParams(-2, -2);
        loadingParams.addRule(ALIGN_PARENT_BOTTOM);
        loadingParams.addRule(CENTER_HORIZONTAL);
        addView(this.loadingView, loadingParams);
        this.recyclerView.getViewTreeObserver().addOnScrollChangedListener(new ScrollLoadListener(this, this.recyclerView, 0));
    }

    /**
     * The page's presenter, made on first use from the same services as the home list's.
     */
    public ActionListener getPresenter() {
        if (this.presenter == null) {
            this.presenter = new FeedPresenter(
                    new MultiAdapter(this, 0),
                    (ObserverRegistry) AppServices.sharedService().favorites,
                    ServiceLocator.getEngine(),
                    ServiceLocator.getConfig(),
                    ServiceLocator.getDownloadManager(),
                    ServiceLocator.getRepository(),
                    new FeedRepository((MediaSession) AppServices.sharedService().session));
        }
        return this.presenter;
    }

    public ActionListener target() {
        return getPresenter();
    }

    public ActionListener currentFeed() {
        return getPresenter();
    }

    /** A build that its presenter put off runs again. */
    @Override
    public void run() {
        ((FeedPresenter) getPresenter()).rebuildList();
    }

    /** The presenter follows the page: it listens while the page is shown. */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getPresenter().resume();
    }

    @Override
    public void onDetachedFromWindow() {
        getPresenter().pause();
        super.onDetachedFromWindow();
    }
}
