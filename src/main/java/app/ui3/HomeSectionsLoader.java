package app.ui3;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;

/**
 * The home list's side of its presenter (ContentLoader): it builds the two tile rows at the top of
 * the feed, shows the loaded items, retries a load that came too soon, and reloads the feed on a
 * pull to refresh.
 */
public final class HomeSectionsLoader implements SwipeRefreshLayout.OnRefreshListener {
    /** The source tiles' images, each also the id that HomeActionListener.handleIconClick opens. */
    public static final int[] SOURCE_ICONS = {R.drawable.ic_youtube_128, R.drawable.igicon, R.drawable.ic_fb_128, R.drawable.ggicon, R.drawable.musicplayer1};
    /** The home tiles' labels; tile i opens what SectionClickListener kind 12 opens for index i. */
    public static final int[] HOME_TILES = {R.string.home_video_list_tile_favorites, R.string.home_video_list_tile_watchlater, R.string.home_video_list_tile_history, R.string.home_video_list_tile_playlists};

    public final HomeVideoListView owner;

    public HomeSectionsLoader(HomeVideoListView owner) {
        this.owner = owner;
    }

    /** A pull to refresh fetches the feed again, off the main thread. */
    @Override
    public void onRefresh() {
        final ContentLoader loader = (ContentLoader) owner.detachHandler.getPresenter();
        AppContext.runInBackground(() -> loader.loadData(true));
    }

    /** A changed content setting (YoutubeExtractor) fetches the feed again, as a pull to refresh does. */
    public void refresh() {
        onRefresh();
    }

    /** A load asked for too soon is run again once the presenter's 3000 ms have passed. */
    public void scheduleRefresh() {
        owner.postDelayed(() -> new RefreshTask((ContentLoader) owner.detachHandler.getPresenter(), 0).execute(), 3000L);
    }

    /** The row of source tiles; a click opens that source (HomeActionListener.handleIconClick). */
    public ItemList buildSourceTiles() {
        Context context = owner.getContext();
        ArrayList tiles = new ArrayList();
        for (int i = 0; i < SOURCE_ICONS.length; i++) {
            final int icon = SOURCE_ICONS[i];
            TileImageView tile = new TileImageView(context);
            tile.selectedIndex = i;
            tile.tileImage.setImageResource(icon);
            tile.callback = () -> new HomeActionListener(HomeActivity.instance, 0).handleIconClick(icon);
            tiles.add(tile);
        }
        return new ItemList(tiles);
    }

    /** The row of text tiles: favourites, watch later, history and playlists, by index. */
    public ItemList buildHomeTiles() {
        Context context = owner.getContext();
        ArrayList tiles = new ArrayList();
        for (int i = 0; i < HOME_TILES.length; i++) {
            TileOrSettingsView tile = new TileOrSettingsView(context);
            ((TextView) tile.contentView).setText(HOME_TILES[i]);
            tile.presenterHolder = new IndexHolder(i);
            tiles.add(tile);
        }
        return new ItemList(tiles);
    }

    /** Shows the feed's items and ends the spinners of the first load and of a pull to refresh. */
    public void onItemsLoaded(ArrayList items) {
        VideoListLoader.submitFirstPage(owner.adapter, items);
        AppContext.post(() -> {
            owner.progressBar.setVisibility(View.GONE);
            owner.bottomProgress.setVisibility(View.GONE);
            owner.swipeRefresh.setRefreshing(false);
        });
    }
}
