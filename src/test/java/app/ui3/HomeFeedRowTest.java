package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import ai.ObserverRegistry;
import app.ui.CacheKey;
import app.ui.PendingRequest;
import app.ui.ResultKind;
import app.ui.ShortsCardView;
import app.ui.ShortsHorizontalView;
import com.bumptech.glide.request.Request;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlaylistsAddActivity;
import com.rennolix.mp4mp3.app.ScreensTest;
import com.rennolix.mp4mp3.videodownloader.R;
import media.MediaInfo;
import media.StreamType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import strings.StringDecoder;

/**
 * The home feed's list: a loaded video card binds to a full video row, which shows the video's
 * title and hands its thumbnail and channel image to Glide through the request manager that the
 * row casts Glide.with to. The row makes the shared holder (AppState.createHolder); its floating
 * player is made beforehand, as its system services are named by hidden strings. The row's more
 * button shows its menu (the ids that AppContainer.region picks, under their titles), whose choice
 * goes back to the row; a tap on the row hands its video to the home screen's player. A loaded page lists
 * the source and home tiles (each row in a TilesView), then its videos, a live one with the live mark;
 * a shorts grid section shows its cards; a source tile opens its site in the web page. The "add to
 * playlist" entry of a row's and of a shorts card's menu opens the playlist screen for that video; a
 * kept and watched video's menu offers its removals in place of the favourite entry, and they drop it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedRowTest {

    HomeActivity home;
    final MediaItem2 video = new MediaItem2("v1", "First", null, "1:05", null, 1234L, null, false, null, null,
            "https://localhost/channel.jpg", 0);

    /** The home screen, with the shared holder's floating player made beforehand. */
    private void startHome() {
        ScreensTest.makeFloatingPlayer();
        AppState.holder = null;
        home = ScreensTest.startHome();
    }

    /** The home feed's row of a loaded video card, bound as the list binds it. */
    VideoRowView boundRow() {
        startHome();
        HomeVideoListView feed = new HomeVideoListView(home);
        ArrayList items = new ArrayList();
        items.add(new VideoCard(video));

        new HomeSectionsLoader(feed).onItemsLoaded(items);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = feed.adapter.createViewHolder(feed.recyclerView, feed.adapter.getItemViewType(0));
        feed.adapter.bindViewHolder(holder, 0);
        return (VideoRowView) holder.itemView;
    }

    @Test
    public void aLoadedVideoCardBindsItsRowAndGlideTakesItsImages() {
        VideoRowView row = boundRow();

        assertEquals("First", row.title.getText().toString());
        assertEquals(video, row.item);
        assertTrue(row.thumbnail.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request);
        assertTrue(row.channelImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request);
    }

    @Test
    public void aRecycledRowShowsTheChannelImageOfAVideoThatHasOne() {
        startHome();
        HomeVideoListView feed = new HomeVideoListView(home);
        ArrayList items = new ArrayList();
        items.add(new VideoCard(new MediaItem2("v0", "No image", null, "1:05", null, 1L, null, false, null, null, null, 0)));
        items.add(new VideoCard(video));
        new HomeSectionsLoader(feed).onItemsLoaded(items);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = feed.adapter.createViewHolder(feed.recyclerView, feed.adapter.getItemViewType(0));

        feed.adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, ((VideoRowView) holder.itemView).channelImage.getVisibility());
        feed.adapter.bindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, ((VideoRowView) holder.itemView).channelImage.getVisibility());
    }

    @Test
    public void theRowsMoreButtonShowsItsMenuAndItsFavouriteChoiceKeepsTheVideo() {
        VideoRowView row = boundRow();

        row.moreButton.performClick();

        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem favourite = menu.getMenu().findItem(R.id.menu_video_row_overflow_online_add_favorite);
        assertEquals(home.getString(R.string.action_add_to_favorites), favourite.getTitle().toString());
        menu.getMenu().performIdentifierAction(R.id.menu_video_row_overflow_online_add_favorite, 0);

        assertTrue(((CopyOnWriteArrayList) ((ObserverRegistry) AppServices.sharedService().favorites).primary).contains("v1"));
    }

    @Test
    public void aKeptAndWatchedVideosMenuOffersItsRemovalsAndTheyDropIt() {
        VideoRowView row = boundRow();
        ObserverRegistry favorites = (ObserverRegistry) AppServices.sharedService().favorites;
        favorites.moveToFront("v1");
        SearchHistory history = AppContainer.getInstance().getHistoryStore();
        history.history.add("v1");

        row.moreButton.performClick();
        android.view.Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertNull(menu.findItem(R.id.menu_video_row_overflow_online_add_favorite));
        menu.performIdentifierAction(R.id.menu_video_row_overflow_online_remove_favorite, 0);
        menu.performIdentifierAction(R.id.menu_video_row_overflow_online_remove_history, 0);

        assertTrue(((CopyOnWriteArrayList) favorites.primary).isEmpty());
        assertTrue(history.history.isEmpty());
    }

    /** StartupConfig, which the menus' "add to playlist" loads, parses four stored numbers whose defaults are hidden strings. */
    static void storeStartupNumbers() {
        for (long key : new long[]{-1804622181633140L, -1804669426273396L, -1804716670913652L, -1804768210521204L}) {
            AppContext.getPreferences().edit().putString(StringDecoder.decode(key, StringDecoder.table), "0").commit();
        }
    }

    /** The playlist screen that the home screen was asked to open last, started from its intent. */
    private PlaylistsAddActivity openedPlaylistScreen() {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(PlaylistsAddActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PlaylistsAddActivity.class, started).setup().get();
    }

    @Test
    public void theRowsAddToPlaylistEntryOpensThePlaylistScreenForItsVideo() {
        storeStartupNumbers();
        VideoRowView row = boundRow();

        row.moreButton.performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.menu_video_row_overflow_online_add_playlist, 0);

        assertEquals("v1", openedPlaylistScreen().playlistId);
    }

    @Test
    public void aTappedRowHandsItsVideoToTheHomePlayer() {
        VideoRowView row = boundRow();

        row.performClick();

        assertEquals(video, home.currentVideo);
    }

    /** The home feed after its presenter binds a loaded page of one section that holds one video. */
    private HomeVideoListView loadedFeed(CacheKey section, MediaInfo video) {
        startHome();
        HomeVideoListView feed = new HomeVideoListView(home);
        PendingRequest page = new PendingRequest();
        page.params = new HashMap();
        page.params.put(section, Collections.singletonList(video));
        // The start's first two loads, which wait for the feed's setup, are past, and no load ran
        // in the last three seconds.
        AppContext.deferLoad = false;
        ContentLoader.lastLoadTime = 0L;

        ((ContentLoader) feed.detachHandler.getPresenter()).bindData(page);
        ShadowLooper.idleMainLooper();
        return feed;
    }

    /** The view that the feed's list makes and binds for the item at position. */
    private static View boundItem(HomeVideoListView feed, int position) {
        RecyclerView.ViewHolder holder = feed.adapter.createViewHolder(feed.recyclerView, feed.adapter.getItemViewType(position));
        feed.adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void theFeedsLoadShowsTheSourceAndHomeTilesBeforeItsVideos() {
        HomeVideoListView feed = loadedFeed(new CacheKey(ResultKind.FULLVIDEO, "Videos"), new MediaInfo(
                "https://localhost/v2", StreamType.VIDEO_STREAM, "Second", "Channel", null, null, 65, 10, null, null, null));

        assertEquals(3, feed.adapter.getItemCount());
        assertEquals(HomeSectionsLoader.SOURCE_ICONS.length, ((TilesView) boundItem(feed, 0)).wrapper.getChildCount());
        assertEquals(HomeSectionsLoader.HOME_TILES.length, ((TilesView) boundItem(feed, 1)).wrapper.getChildCount());
        VideoRowView row = (VideoRowView) boundItem(feed, 2);
        assertEquals("Second", row.title.getText().toString());
        assertNull(row.duration.getCompoundDrawablesRelative()[0]);
    }

    @Test
    public void aLiveVideosRowShowsTheLiveMark() {
        HomeVideoListView feed = loadedFeed(new CacheKey(ResultKind.FULLVIDEO, "Videos"), new MediaInfo(
                "https://localhost/live", StreamType.LIVE_STREAM, "Live", "Channel", null, null, 0, 10, null, null, null));

        VideoRowView row = (VideoRowView) boundItem(feed, 2);

        assertNotNull(row.duration.getCompoundDrawablesRelative()[0]);
    }

    @Test
    public void aShortsGridSectionShowsItsCards() {
        HomeVideoListView feed = loadedFeed(new CacheKey(ResultKind.SHORT_LIST_GRID, "Shorts"), new MediaInfo(
                "https://localhost/s1", StreamType.VIDEO_STREAM, "Short one", "Channel", null, null, 30, 10, null, null, null));

        ShortsHorizontalView section = (ShortsHorizontalView) boundItem(feed, 2);
        assertEquals("Shorts", section.titleView.getText().toString());
        RecyclerView.ViewHolder holder = section.adapter.createViewHolder(section, section.adapter.getItemViewType(0));
        section.adapter.bindViewHolder(holder, 0);
        ShortsCardView card = (ShortsCardView) holder.itemView;
        assertEquals("Short one", card.titleView.getText().toString());
        assertEquals(View.GONE, card.emptyView.getVisibility());
    }

    @Test
    public void aShortsCardsMenuKeepsTheFavouriteAndOpensThePlaylistScreenForItsVideo() {
        storeStartupNumbers();
        HomeVideoListView feed = loadedFeed(new CacheKey(ResultKind.SHORT_LIST_GRID, "Shorts"), new MediaInfo(
                "https://localhost/s1", StreamType.VIDEO_STREAM, "Short one", "Channel", null, null, 30, 10, null, null, null));
        ShortsHorizontalView section = (ShortsHorizontalView) boundItem(feed, 2);
        RecyclerView.ViewHolder holder = section.adapter.createViewHolder(section, section.adapter.getItemViewType(0));
        section.adapter.bindViewHolder(holder, 0);
        ShortsCardView card = (ShortsCardView) holder.itemView;

        card.overflowButton.performClick();
        android.view.Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        menu.performIdentifierAction(R.id.menu_video_row_overflow_online_add_favorite, 0);
        menu.performIdentifierAction(R.id.menu_video_row_overflow_online_add_playlist, 0);

        assertTrue(((CopyOnWriteArrayList) ((ObserverRegistry) AppServices.sharedService().favorites).primary).contains("https://localhost/s1"));
        assertEquals("https://localhost/s1", openedPlaylistScreen().playlistId);
    }

    @Test
    public void aSourceTileOpensItsSiteInTheWebPage() {
        startHome();
        HomeSectionsLoader sections = new HomeSectionsLoader(new HomeVideoListView(home));
        TileImageView site = (TileImageView) sections.buildSourceTiles().items.get(2);

        site.tileImage.performClick();

        assertNotNull(shadowOf(home.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, home.webContainer.getVisibility());
        assertEquals(View.VISIBLE, home.webView.getVisibility());
    }
}
