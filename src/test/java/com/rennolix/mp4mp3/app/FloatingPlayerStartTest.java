package com.rennolix.mp4mp3.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennolix.mp4mp3.videodownloader.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import ai.MediaSession;
import ai.ObserverRegistry;
import app.ui3.AppContainer;
import app.ui3.AppContext;
import app.ui3.AppServices;
import app.ui3.AppState;
import app.ui3.CommentsController;
import app.ui3.FloatingPlayerController;
import app.ui3.FloatingPlayerView;
import app.ui3.MediaItem2;
import app.ui3.PlayerPresenter;
import app.ui3.PlayerListenerAdapter;
import app.ui3.PlayerType;
import app.ui3.PrefToggleListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import strings.StringDecoder;

/**
 * The floating video player: the player service's start action makes the floating player with its
 * controls, shows it in a window and hands it its queue, whose first video its web player loads;
 * the more button's menu runs the player's choices; its buttons switch the window and their icons,
 * and close it; its player's state reports post its notification again. The service, the
 * controller and the player ask for their system services by hidden names, which the contexts
 * here answer with the services that the callers cast them to.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingPlayerStartTest {

    private static final Map<String, String> SERVICES = new HashMap<>();

    static {
        String[] table = StringDecoder.table;
        // The service each hidden name's caller casts its answer to: PlayerService.onCreate's
        // NotificationManager, FloatingPlayerController's AudioManager and WindowManager,
        // FloatingPlayerView's WindowManager, MultiTaskHandler's AudioManager.
        SERVICES.put(StringDecoder.decode(-1827857954704500L, table), Context.NOTIFICATION_SERVICE);
        SERVICES.put(StringDecoder.decode(-1818623775018100L, table), Context.AUDIO_SERVICE);
        SERVICES.put(StringDecoder.decode(-1818649544821876L, table), Context.WINDOW_SERVICE);
        SERVICES.put(StringDecoder.decode(-1816764054178932L, table), Context.WINDOW_SERVICE);
        SERVICES.put(StringDecoder.decode(-1815862111046772L, table), Context.AUDIO_SERVICE);
    }

    private static String real(String name) {
        return SERVICES.containsKey(name) ? SERVICES.get(name) : name;
    }

    private static String decode(long id) {
        return StringDecoder.decode(id, StringDecoder.table);
    }

    @After
    public void debugModeOff() {
        AppContainer.debugMode = false;
        AppContext.autoPlayEnabled = AppContext.loopEnabled = false;
    }

    // The start action and the floating start action: action, request extra, queue key, state key.
    private static final long[] START = {-1828403415551092L, -1828695473327220L, -1817210730777716L, -1817227910646900L};
    private static final long[] START_FLOATING = {-1828566624308340L, -1828721243130996L, -1817382529469556L, -1817399709338740L};
    // PanelStateParser's names of the collapsed and default states.
    private static final long COLLAPSED = -1820444841151604L;
    private static final long DEFAULT = -1820487790824564L;

    private static FloatingPlayerView start(List<String> queue) throws Exception {
        return start(START, queue, COLLAPSED);
    }

    /** Starts the service with a start action, a queue and a panel state, and gives its floating player. */
    private static FloatingPlayerView start(long[] keys, List<String> queue, long state) throws Exception {
        Context app = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(real(name));
            }
        };
        AppContainer.getInstance().floatingControllerHolder.value = new FloatingPlayerController(app, new PlayerListenerAdapter(2));
        PlayerService service = new PlayerService() {
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(real(name));
            }
        };
        JSONObject request = new JSONObject().put(decode(keys[2]), new JSONArray(queue)).put(decode(keys[3]), decode(state));
        Intent intent = new Intent(decode(keys[0])).putExtra(decode(keys[1]), request.toString());
        ServiceController<PlayerService> controller = ServiceController.of(service, intent).create();
        // StartupConfig, which the player's state setup loads, parses four stored numbers whose
        // defaults are hidden strings; they are stored here.
        for (long key : new long[]{-1804622181633140L, -1804669426273396L, -1804716670913652L, -1804768210521204L}) {
            AppContext.getPreferences().edit().putString(decode(key), "0").commit();
        }
        controller.startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        // The foreground notification's controls inflate, the play button showing play.
        View controls = shadowOf(service).getLastForegroundNotification().contentView.apply(service, new FrameLayout(service));
        ImageView playPause = controls.findViewById(R.id.view_notification_audio_play_pause);
        assertEquals(R.drawable.notification_ic_play_arrow_white_24dp, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        return service.playbackController.floatingView;
    }

    /** Chooses a menu entry in the shown popup as a tap on its row does. */
    private static void choose(int itemId) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.MenuItem item = (android.view.MenuItem) list.getAdapter().getItem(i);
            if (item.getItemId() == itemId) {
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no menu entry " + itemId);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void theStartActionShowsTheFloatingPlayerWithItsQueueAndItsMenuRunsTheChoices() throws Exception {
        FloatingPlayerView player = start(Arrays.asList("v1", "v2"));

        assertTrue(player.isAttachedToWindow());
        assertEquals(Arrays.asList("v1", "v2"), player.getPlayer().getQueue2());
        assertEquals("v1", player.getPlayer().getId());
        assertTrue(player.getPlayer() instanceof app.ui3.MediaQueueController);
        // The web player, the one that the floating player plays in outside mode 1, loads the first video.
        PlayerFloatingView players = (PlayerFloatingView) player.playerView;
        assertEquals("v1", ((PlayerView) players.getPlayerByType(PlayerType.WEB_VIEW)).currentVideoId);

        player.moreButton.performClick();
        choose(R.id.menu_player_overflow_favorite);
        ObserverRegistry favourites = (ObserverRegistry) AppServices.sharedService().favorites;
        assertTrue(((CopyOnWriteArrayList) favourites.primary).contains("v1"));

        // From the first entry, the previous one wraps to the queue's last.
        player.moreButton.performClick();
        choose(R.id.menu_player_overflow_previous);
        assertEquals("v2", player.getPlayer().getId());
    }

    @Test
    public void theMenusNextMovesOnWithThePanelsAutoPlayOnAndItsLoopOff() throws Exception {
        FloatingPlayerView player = start(Arrays.asList("v1", "v2"));
        // The panel's auto-play switch turned on.
        new PrefToggleListener(0).onCheckedChanged(null, true);
        player.moreButton.performClick();
        choose(R.id.menu_player_overflow_next);
        assertEquals("v2", player.getPlayer().getId());

        // With its loop switch on too, the video stays.
        new PrefToggleListener(2).onCheckedChanged(null, true);
        player.moreButton.performClick();
        choose(R.id.menu_player_overflow_next);
        assertEquals("v2", player.getPlayer().getId());
    }

    @Test
    public void thePlaybackControllersNextMovesTheFloatingPlayerToTheQueuesNextVideo() throws Exception {
        AppState.holder = null;
        FloatingPlayerView player = start(Arrays.asList("v1", "v2"));
        // The controller plays in the floating player (mode 2, its default).
        ((CommentsController) AppServices.sharedService().comments).next();
        assertEquals("v2", player.getPlayer().getId());
    }

    @Test
    public void aSeekFromThePlayerControlsSeeksTheFloatingPlayer() throws Exception {
        AppState.holder = null;
        FloatingPlayerView player = start(Arrays.asList("v1"));
        CommentsController controller = (CommentsController) AppServices.sharedService().comments;
        // The panel's seek bar hands its fraction to its presenter; the floating player (mode 2) plays.
        new PlayerPresenter(null, controller.sourceProvider, null, null, null).seekTo(0.5f);
        PlayerView web = (PlayerView) ((PlayerFloatingView) player.playerView).getPlayerByType(PlayerType.WEB_VIEW);
        assertEquals(decode(-1831933878668404L), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void thePlayersStateReportPostsTheNotificationAgainWithItsVideosTitle() throws Exception {
        FloatingPlayerView player = start(Arrays.asList("v1"));
        ((MediaSession) AppServices.sharedService().mediaSession).put(new MediaItem2(0, "v1", "", "", "", "", "", false));
        // The player's page reports that it paused (its load counts as playing), as its script does.
        ((PlayerView) ((PlayerFloatingView) player.playerView).getPlayerByType(PlayerType.WEB_VIEW)).bridge.onPlayerStateChanged(2, 0, 100, 1f);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        View shown = shadowOf(manager).getNotification(10).contentView.apply(player.getContext(), new FrameLayout(player.getContext()));
        assertEquals("v1", ((TextView) shown.findViewById(R.id.view_notification_audio_title)).getText().toString());
    }

    /** Returns whether the shown menu's download entry is on, failing when the menu has none. */
    private static boolean downloadEntryEnabled() {
        ListView list = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.MenuItem item = (android.view.MenuItem) list.getAdapter().getItem(i);
            if (item.getItemId() == R.id.menu_player_overflow_download) {
                return item.isEnabled();
            }
        }
        throw new AssertionError("no download entry");
    }

    @Test
    public void theDownloadEntryIsOnOnlyInDebugMode() throws Exception {
        FloatingPlayerView player = start(Arrays.asList("v1"));
        player.moreButton.performClick();
        assertFalse(downloadEntryEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        AppContainer.debugMode = true;
        player.moreButton.performClick();
        assertTrue(downloadEntryEnabled());
    }

    @Test
    public void theFullscreenAndPlayButtonsSwitchTheWindowAndTheirIcons() throws Exception {
        FloatingPlayerView player = start(Arrays.asList("v1"));
        // The shown player is not playing, so a tap plays it (its web player runs its play script) and the button offers pause.
        player.playPauseButton.performClick();
        assertEquals(R.drawable.ic_pause_white_24dp, shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId());
        PlayerView web = (PlayerView) ((PlayerFloatingView) player.playerView).getPlayerByType(PlayerType.WEB_VIEW);
        assertEquals(decode(-1832286065986676L), shadowOf(web).getLastLoadedUrl());

        assertEquals(R.drawable.ic_fullscreen_white_24px, shadowOf(player.fullscreenButton.getDrawable()).getCreatedFromResId());

        player.fullscreenButton.performClick();
        assertTrue(player.isFullscreen);
        assertEquals(-1, player.getWindowLayoutParams().width);
        assertEquals(R.drawable.ic_fullscreen_exit_white_24px, shadowOf(player.fullscreenButton.getDrawable()).getCreatedFromResId());

        player.fullscreenButton.performClick();
        assertFalse(player.isFullscreen);
        assertEquals(R.drawable.ic_fullscreen_white_24px, shadowOf(player.fullscreenButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theFloatingStartPlaysInTheExoPlayerView() throws Exception {
        FloatingPlayerView player = start(START_FLOATING, Arrays.asList("v1"), COLLAPSED);
        PlayerFloatingView players = (PlayerFloatingView) player.playerView;
        assertTrue(players.exoPreferred);
        assertTrue(players.getPlayerByType(PlayerType.EXO_PLAYER).isVisible());
        assertFalse(players.getPlayerByType(PlayerType.WEB_VIEW).isVisible());
        assertEquals("v1", player.getPlayer().getId());
    }

    @Test
    public void theDefaultStateMinimizesWithoutTheOverlayRightAndOpensFullScreenWithIt() throws Exception {
        FloatingPlayerView minimized = start(START, Arrays.asList("v1"), DEFAULT);
        assertEquals(0f, minimized.getScaleX(), 0f);
        assertFalse(minimized.isFullscreen);

        ShadowSettings.setCanDrawOverlays(true);
        FloatingPlayerView opened = start(START, Arrays.asList("v1"), DEFAULT);
        assertEquals(1f, opened.getScaleX(), 0f);
        assertTrue(opened.isFullscreen);
    }

    @Test
    public void theCloseButtonStopsThePlayerAndTakesItsWindowAway() throws Exception {
        FloatingPlayerView player = start(Arrays.asList("v1"));
        player.closeButton.performClick();
        assertEquals(View.GONE, player.getVisibility());
        assertEquals(null, player.getPlayer().getId());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(player.isAttachedToWindow());
    }
}
