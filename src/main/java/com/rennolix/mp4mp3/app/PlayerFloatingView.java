/*
 * Hosts two player views, a web view and an ExoPlayer view, inside a black frame, and decides
 * which of them is visible and which one receives callbacks. The constructor inflates both view
 * stubs into one map keyed by PlayerType and creates the callback objects. It then runs
 * updatePlayerState and updatePlayerCallbacks with the current preference. Both update methods
 * build a fresh config through buildPlayerConfig and read its queue type. They take the ExoPlayer
 * branch when that type is EXO_PLAYER and ExoPlayer is not yet preferred, or when the caller
 * passes true. Otherwise they take the web view branch when the type is WEB_VIEW.
 */
package com.rennolix.mp4mp3.app;

import ai.ObserverRegistry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.rennolix.mp4mp3.videodownloader.R;

import java.util.Map;

import kotlin.TypeCastException;

import app.ui3.AppContainer;
import app.ui3.AppContext;
import app.ui3.AppUtils2;
import app.ui3.CommentsController;
import app.ui3.EmptyMarkerB;
import app.ui3.ListenerRegistry;
import app.ui3.Pair2;
import app.ui3.PlayerControls2;
import app.ui3.PlayerControls4;
import app.ui3.PlayerViewUpdater;
import app.ui3.PlayerListener;
import app.ui3.PlayerListenerAdapter;
import core.PlayerSettings;
import app.ui3.PlayerType;
import app.ui3.PlaylistRepository;
import app.ui3.ServiceLocator;
import app.ui3.AppServices;

import deps.DependencyHolder;
import strings.StringDecoder;

public final class PlayerFloatingView extends FrameLayout implements EmptyMarkerB {
    public final View rootView;
    /**
     * Map from PlayerType to the inflated PlayerControls4 views, filled once in the constructor
     * from two pairs. It is typed Object, so every reader casts it back to Map.
     */
    public final Object players;
    /**
     * Starts false. The update methods in this class only ever set it to true and never back to
     * false. While it is true, getActivePlayer returns the ExoPlayer view whatever type it is
     * asked for.
     */
    public boolean exoPreferred;
    public PlayerViewUpdater primaryListener;
    public PlayerViewUpdater secondaryListener;
    /**
     * The five listeners are created once in the constructor and held in final fields. The attach
     * and detach calls in updatePlayerCallbacks therefore always hand over the same instances.
     */
    public final PlayerListener exoPlayCallback;
    public final PlayerListener exoPauseCallback;
    public final PlayerListener webViewStopCallback;
    public final PlayerListener webViewPlayCallback;
    public final PlayerListener viewCallback;

    public PlayerFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        String[] table = StringDecoder.table;

        View inflated = View.inflate(context, R.layout.view_player_floating, this);
        this.rootView = inflated;

        PlayerType webViewType = PlayerType.WEB_VIEW;
        ViewStub viewStub = (ViewStub) inflated.findViewById(R.id.view_player_floating_web_view_view_stub);
        View webViewInflated = viewStub.inflate();
        // ViewStub.inflate returns the inflated view. A null result is rejected with
        // TypeCastException before the cast to PlayerControls4, and the ExoPlayer stub below is
        // checked the same way.
        if (webViewInflated == null) {
            throw new TypeCastException(StringDecoder.decode(-1822373281467508L, table));
        }
        PlayerControls4 webViewPlayer = (PlayerControls4) webViewInflated;
        Pair2 webViewEntry = new Pair2(webViewType, webViewPlayer);

        PlayerType exoType = PlayerType.EXO_PLAYER;
        ViewStub exoViewStub = (ViewStub) this.rootView.findViewById(R.id.view_player_floating_exo_view_view_stub);
        View exoInflated = exoViewStub.inflate();
        if (exoInflated == null) {
            throw new TypeCastException(StringDecoder.decode(-1821522877942900L, table));
        }
        PlayerControls4 exoPlayer = (PlayerControls4) exoInflated;
        Pair2 exoEntry = new Pair2(exoType, exoPlayer);

        // The update methods null-check the entry of the player they are switching away from
        // before touching it, so they rely on this map for both lookups.
        Map map = AppUtils2.mapOf((Pair2[]) new Pair2[]{webViewEntry, exoEntry});
        this.players = map;

        this.exoPlayCallback = new PlayerListener(this, 0);
        this.exoPauseCallback = new PlayerListener(this, 1);
        this.webViewStopCallback = new PlayerListener(this, 3);
        this.webViewPlayCallback = new PlayerListener(this, 4);
        this.viewCallback = new PlayerListener(this, 5);

        // Visibility is settled before callbacks. Because exoPreferred is still false at this
        // point, each call picks its branch from the config's queue type alone.
        updatePlayerState(this.exoPreferred);
        updatePlayerCallbacks(this.exoPreferred);

        // -16777216 is the ARGB int 0xFF000000, opaque black, which shows behind whichever player
        // is visible.
        setBackgroundColor(-16777216);
    }

    /**
     * Builds a new object on every call. In the layout editor it returns PlayerListenerAdapter(3)
     * and skips all shared services. Otherwise it returns an ObserverRegistry wired with WEB_VIEW,
     * a PlayerListener(2) on the outer view, the offline repository, player settings, the shared
     * comments controller and the playlist repository.
     */
    public final PlayerControls2 buildPlayerConfig() {
        PlayerFloatingView outerView = this.viewCallback.playerView;
        if (outerView.isInEditMode()) {
            return new PlayerListenerAdapter(3);
        }

        PlayerListener callback = new PlayerListener(outerView, 2);
        AppContainer container = AppContainer.getInstance();
        container.getClass();
        ListenerRegistry registry = container.getOfflineRepository();
        PlayerSettings settings = ServiceLocator.getPlayerSettings();
        AppContext.Companion.getClass();
        DependencyHolder dependencyHolder = AppServices.sharedService();
        CommentsController playbackController = (CommentsController) dependencyHolder.commentsController;

        PlaylistRepository playlistRepo = ServiceLocator.getPlaylistRepository();
        PlayerType playerType = PlayerType.WEB_VIEW;

        ObserverRegistry config = new ObserverRegistry(0);
        config.primary = playerType;
        config.secondary = callback;
        config.tertiary = registry;
        config.manager = settings;
        config.store = playbackController;
        config.reporter = playlistRepo;

        return config;
    }

    /** The player config. */
    public final PlayerControls2 getPlayer() {
        // Nothing is cached, so two calls return two distinct config objects.
        return buildPlayerConfig();
    }

    /**
     * Example: with exoPreferred false, getActivePlayer(WEB_VIEW) returns the web view. After
     * exoPreferred becomes true, the same call returns the ExoPlayer view. The result is null when
     * the map holds no entry for the chosen type.
     */
    public final PlayerControls4 getActivePlayer(PlayerType defaultType) {
        boolean preferExo = this.exoPreferred;
        PlayerType selectedType = preferExo ? PlayerType.EXO_PLAYER : defaultType;
        Map playerMap = (Map) this.players;
        return (PlayerControls4) playerMap.get(selectedType);
    }

    /**
     * A plain map lookup that ignores exoPreferred. It returns null when no view is stored for the
     * type.
     */
    public final PlayerControls4 getPlayerByType(PlayerType type) {
        Map playerMap = (Map) this.players;
        return (PlayerControls4) playerMap.get(type);
    }

    /**
     * Moves the renderer and listener hooks to the chosen player and clears them on the other one.
     * Passing false leaves exoPreferred unchanged.
     */
    public final void updatePlayerCallbacks(boolean preferExo) {
        if (preferExo) {
            this.exoPreferred = preferExo;
        }

        PlayerControls2 config = buildPlayerConfig();
        PlayerType playerType = config.getQueue();
        boolean exoPreferredFlag = this.exoPreferred;
        Object playerMap = this.players;

        // Example: queue type EXO_PLAYER, exoPreferred false, argument false gives the ExoPlayer
        // branch. If exoPreferred was already true from an earlier call and the argument is false,
        // the condition is false and the type is not WEB_VIEW, so neither branch runs and the
        // hooks stay as they were.
        if ((playerType == PlayerType.EXO_PLAYER && !exoPreferredFlag) || preferExo) {
            PlayerControls4 exoPlayer = getActivePlayer(PlayerType.EXO_PLAYER);
            PlayerListener playCallback = this.exoPlayCallback;
            exoPlayer.setRenderer(playCallback);

            if (((Map) playerMap).get(PlayerType.WEB_VIEW) != null) {
                PlayerControls4 webPlayer;
                webPlayer = getPlayerByType(PlayerType.WEB_VIEW);
                // Clearing the web view's event callback keeps events from the idle player
                // from reaching this view.
                webPlayer.setRenderer(null);
            }

            // Fetching the player again returns the same map entry, because an EXO_PLAYER request
            // resolves to the ExoPlayer view whatever the flag.
            exoPlayer = getActivePlayer(PlayerType.EXO_PLAYER);
            PlayerListener pauseCallback = this.exoPauseCallback;
            exoPlayer.addListener(pauseCallback);

            if (((Map) playerMap).get(PlayerType.WEB_VIEW) != null) {
                PlayerControls4 webPlayer;
                webPlayer = getPlayerByType(PlayerType.WEB_VIEW);
                webPlayer.addListener(null);
            }
        } else if (playerType == PlayerType.WEB_VIEW) {
            PlayerControls4 exoPlayer;
            if (((Map) playerMap).get(PlayerType.EXO_PLAYER) != null) {
                exoPlayer = getActivePlayer(PlayerType.EXO_PLAYER);
                exoPlayer.setRenderer(null);
            }

            PlayerControls4 webPlayer = getPlayerByType(PlayerType.WEB_VIEW);
            PlayerListener stopCallback = this.webViewStopCallback;
            webPlayer.setRenderer(stopCallback);

            if (((Map) playerMap).get(PlayerType.EXO_PLAYER) != null) {
                exoPlayer = getActivePlayer(PlayerType.EXO_PLAYER);
                exoPlayer.addListener(null);
            }

            PlayerControls4 webPlayer2 = getPlayerByType(PlayerType.WEB_VIEW);
            PlayerListener playCallback = this.webViewPlayCallback;
            webPlayer2.addListener(playCallback);
        }
    }

    /**
     * Uses the same branch test as updatePlayerCallbacks but calls show and hide instead of moving
     * hooks. With the same inputs, the visible player is therefore the one that was given the
     * callbacks. When neither branch matches, visibility is left as it was.
     */
    public final void updatePlayerState(boolean preferExo) {
        if (preferExo) {
            this.exoPreferred = preferExo;
        }

        PlayerControls2 config = buildPlayerConfig();
        PlayerType playerType = config.getQueue();
        boolean exoPreferredFlag = this.exoPreferred;
        Object playerMap = this.players;

        if ((playerType == PlayerType.EXO_PLAYER && !exoPreferredFlag) || preferExo) {
            getActivePlayer(PlayerType.EXO_PLAYER).show();

            if (((Map) playerMap).get(PlayerType.WEB_VIEW) != null) {
                PlayerControls4 webPlayer = getPlayerByType(PlayerType.WEB_VIEW);
                webPlayer.hide();
            }
        } else if (playerType == PlayerType.WEB_VIEW) {
            if (((Map) playerMap).get(PlayerType.EXO_PLAYER) != null) {
                PlayerControls4 exoPlayer = getActivePlayer(PlayerType.EXO_PLAYER);
                exoPlayer.hide();
            }

            PlayerControls4 webPlayer = getPlayerByType(PlayerType.WEB_VIEW);
            webPlayer.show();
        }
    }
}
