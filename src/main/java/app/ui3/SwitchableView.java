/*
 * Frame layout that works in one of two modes chosen by its constructor. The context constructor,
 * mode 0, inflates the downloaded view, wires its recycler to the home activity's shared feed
 * adapter and reloads that adapter; on attach it resets the adapter only when the recycler has
 * none. The activity-and-list constructor, mode 1, inflates a playlist layout with its own
 * adapter, and on each attach builds and shows a fresh ObserverRegistry state, which it hides and
 * drops on detach. content, loader and emptyView hold different types in each mode, so the methods
 * cast them by mode.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import ai.ObserverRegistry;
import app.strings.StringDecoder;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.LinearLayoutManagerIMPL;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;

public final class SwitchableView extends FrameLayout {
    /**
     * 0 for the downloaded view, 1 for the playlist view; fixed at construction and read by the
     * attach and detach callbacks.
     */
    public final int mode;
    public final View root;
    /**
     * In mode 1 the list passed to the constructor, handed on to each built registry; in mode 0
     * the recycler view itself.
     */
    public final Object content;
    public final RecyclerView recycler;
    public final Object loader;
    public final Object emptyView;
    /**
     * The state shown on the last attach in mode 1, kept so detach hides that same one; null while
     * detached.
     */
    private ViewCallback shownState;

    public SwitchableView(HomeActivity homeActivity, ArrayList list) {
        super(homeActivity, null, 0);
        this.mode = 1;
        this.content = list;
        root = View.inflate(homeActivity, R.layout.sv2, this);
        recycler = (RecyclerView) root.findViewById(R.id.view_settings_recycler_view2);
        app.ui.PlaylistAdapter adapter = new app.ui.PlaylistAdapter();
        this.loader = adapter;
        // Wraps this view so that buildState can reach it through emptyView.
        this.emptyView = new Wrapper(this);
        recycler.setLayoutManager(new LinearLayoutManagerIMPL(1));
        recycler.setAdapter(adapter);
    }

    /**
     * Builds a new registry on every call; the one shown on attach is kept and hidden on detach.
     * In edit mode it returns a placeholder instead.
     */
    public ViewCallback buildState() {
        // Reaches this view through the Wrapper stored in emptyView, which only mode 1 sets, so
        // this must not run in mode 0.
        SwitchableView me = ((Wrapper) emptyView).value;
        if (me.isInEditMode()) {
            return new PlayerListenerAdapter(22);
        }
        Wrapper wrapper = new Wrapper(me);
        MultiTaskHandler engine = ServiceLocator.getEngine();
        FlagConfig queue = ServiceLocator.getConfig();
        // The registry receives three listener adapters, the shared engine and config from
        // ServiceLocator, and the mode 1 list.
        ObserverRegistry registry = new ObserverRegistry(0);
        registry.primary = new PlayerListenerAdapter(23);
        registry.secondary = new PlayerListenerAdapter(24);
        registry.tertiary = wrapper;
        registry.manager = engine;
        registry.store = queue;
        registry.reporter = (ArrayList) me.content;
        return registry;
    }

    /**
     * Used in mode 0: hides the loader, detaches the adapter, then notifies and reattaches the
     * home activity's feed adapter; if no feed adapter exists the recycler is left without one.
     */
    public void refreshList() {
        RecyclerView recyclerView = (RecyclerView) content;
        try {
            ((View) loader).setVisibility(View.GONE);
            recyclerView.setAdapter(null);
            RecyclerView.Adapter adapter = HomeActivity.instance.feedAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                recyclerView.setAdapter(HomeActivity.instance.feedAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(null, e);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        switch (this.mode) {
            case 0:
                super.onAttachedToWindow();
                // The list is reloaded on attach only when the recycler has no adapter.
                if (((RecyclerView) content).getAdapter() == null) {
                    String[] keys = StringDecoder.keyTable;
                    StringDecoder.decode(-1711301132225652L, keys);
                    StringDecoder.decode(-1711352671833204L, keys);
                    refreshList();
                }
                return;
            default:
                super.onAttachedToWindow();
                // A new state is built on every attach, so reattaching never reuses the one hidden
                // on the previous detach.
                shownState = buildState();
                shownState.onShow();
                return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (this.mode) {
            case 0:
                super.onDetachedFromWindow();
                return;
            default:
                // The null check covers a detach without a prior attach, and clearing the field
                // afterwards keeps a second detach from hiding the same state again.
                if (shownState != null) {
                    shownState.onHide();
                    shownState = null;
                }
                super.onDetachedFromWindow();
                return;
        }
    }

    public SwitchableView(Context context) {
        super(context, null, 0);
        this.mode = 0;
        root = View.inflate(context, R.layout.downloaded_view, this);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.downloaded_view_recycler_view);
        this.content = recyclerView;
        this.recycler = recyclerView;
        this.loader = root.findViewById(R.id.downloaded_view_loader);
        this.emptyView = root.findViewById(R.id.downloaded_view_unloaded);
        View fab = (FloatingActionButton) root.findViewById(R.id.downloaded_view_fab);
        context.getString(R.string.view_downloaded_play_all);
        context.getString(R.string.view_downloaded_shuffle);
        context.getString(R.string.view_downloaded_play_pinned);
        context.getString(R.string.view_downloaded_pin_section_title);
        context.getString(R.string.view_downloaded_unpin_section_title);
        context.getString(R.string.view_downloaded_shuffle_pinned);
        recycler.setLayoutManager(new LinearLayoutManagerIMPL(1));
        // The shared feed adapter is made with the activity; it is reloaded below only if it exists.
        recycler.setAdapter(HomeActivity.instance.feedAdapter);
        fab.setOnClickListener(new ClickActions(2));

        FeedAdapter feedAdapter = HomeActivity.instance.feedAdapter;
        if (feedAdapter != null) {
            // The pending data source work and the queued refresh task are dropped before
            // resetItems and loadItems start a fresh load.
            feedAdapter.dataSource.cancel();
            feedAdapter.handler.removeCallbacks(feedAdapter.refreshTask);
            HomeActivity.instance.feedAdapter.resetItems();
            HomeActivity.instance.feedAdapter.loadItems();
        }
    }
}
