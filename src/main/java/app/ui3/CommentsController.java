/*
 * Routes playback of links and queues by a play mode from 1 to 4 that is kept in
 * SharedPreferences. setMode stores the mode, derives the shared AppState.backgroundPlayback and
 * AppState.popupEnabled flags, and refreshes every registered mode listener's session; handleList
 * and openLink read those flags to send playback to the player container, the sliding panel, the
 * floating player or the messenger. StateUpdater entries in actions are told of resets and of a
 * newly selected id, and the PlaybackController calls forward to a PlaybackBridge. The constructor
 * registers one TaskDispatcher and one ProgressListener with both the floating controller and the
 * feed, skipping any already present.
 */
package app.ui3;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerPanelUpdater;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;
import com.rennolix.mp4mp3.app.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import metrics.DependencyHolder;
import crash.CrashReporter;
import ai.MediaSession;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import strings.StringDecoder;

public final class CommentsController implements PlaybackController, Marker, PlaybackUpdater {
    public static final PlayerListenerAdapter ACTION_FACTORY;
    static {
        StringDecoder.prefetch(-1826337536281716L);
        StringDecoder.prefetch(-1826397665823860L);
        StringDecoder.prefetch(-1826419140660340L);
        StringDecoder.prefetch(-1826522219875444L);
        ACTION_FACTORY = new PlayerListenerAdapter(5);
    }
    public final SearchHistory loader;
    public final PlayerHolder feed;
    public final PlayerController floatingController;
    public final ShareHelper messenger;
    /**
     * Play mode, read from prefs with 2 as default. setMode maps it to the AppState flags: 1 sets
     * background on and popup off, 2 sets both on, 3 sets popup on and background off, 4 sets both
     * off.
     */
    public int mode;
    /**
     * Starts equal to the stored mode; selectIndex overwrites it, and openLink sets it to 0 when
     * popup plays without background.
     */
    public int selectedIndex;
    /**
     * ModeListener entries whose MediaSession is refreshed on every setMode.
     */
    public final ArrayList modeListeners;
    /**
     * Bridge built with this controller; the playback calls and the queue lookups below all go
     * through it.
     */
    public final PlaybackBridge sourceProvider;
    /** The open player screen, whose player modes 0 and 1 play in; null while none is open. */
    public VideoPlayerActivity activityHolder;
    /**
     * StateUpdater entries: kinds 0 and 1 hold panel updaters and any other kind a
     * BottomBarController, dispatched in resetActions, selectIndex and openLink.
     */
    public final ArrayList actions;
    public final SharedPreferences prefs;
    public final ArrayList stash;
    /**
     * Both pip flags are read once in the constructor, so later preference changes do not reach
     * this instance.
     */
    public final boolean pipOnOpen;
    public final boolean pipOnBackPressed;
    public final ArrayList queue;
    /** The floating player's close listeners (FloatingPlayerView.CloseListener). */
    public final ArrayList listeners = new ArrayList();

    public CommentsController(SearchHistory loader, FloatingPlayerController repository, PlayerHolder feed, FlagConfig consumer, SharedPreferences prefs, ShareHelper messenger) {
        this.mode = 2;
        this.selectedIndex = 1;
        this.modeListeners = new ArrayList();
        this.actions = new ArrayList();
        this.stash = new ArrayList();
        this.queue = new ArrayList();
        new ArrayList(AppUtils2.listOf(new Integer[]{0, 1, 2, 3, 4}));
        this.sourceProvider = new PlaybackBridge(this, 1);
        this.loader = loader;
        this.floatingController = repository;
        this.feed = feed;
        this.prefs = prefs;
        this.messenger = messenger;
        TaskDispatcher playbackLoadItemsCallback = new TaskDispatcher(this, 1);
        ProgressListener downloadPathUrlFactory = new ProgressListener(this, 1);
        String[] strArr = StringDecoder.table;
        // The stored value overrides the default of 2, and selectedIndex then copies it.
        this.mode = prefs.getInt(StringDecoder.decode(-1824653909101684L, strArr), this.mode);
        this.selectedIndex = this.mode;
        this.pipOnOpen = prefs.getBoolean(StringDecoder.decode(-1824675383938164L, strArr), false);
        this.pipOnBackPressed = prefs.getBoolean(StringDecoder.decode(-1824782758120564L, strArr), false);
        consumer.getClass();
        FlagConfig.getBoolean(StringDecoder.decode(-1843749333699700L, strArr));
        consumer.getClass();
        FlagConfig.getBoolean(StringDecoder.decode(-1842946174815348L, strArr));
        FlagConfig.getBoolean(StringDecoder.decode(-1843324131937396L, strArr));
        FlagConfig.getBoolean(StringDecoder.decode(-1843255412460660L, strArr));
        FlagConfig.getBoolean(StringDecoder.decode(-1842800145927284L, strArr));
        FlagConfig.getBoolean(StringDecoder.decode(-1842585397562484L, strArr));
        FlagConfig.getBoolean(StringDecoder.decode(-1842044231683188L, strArr));
        consumer.addListener(new PlayerListenerAdapter(4));
        ArrayList adapters = repository.listeners;
        // Each dispatcher and listener is added at most once per list, judged by the list's
        // contains.
        if (!adapters.contains(playbackLoadItemsCallback)) {
            adapters.add(playbackLoadItemsCallback);
        }

        ArrayList entries = repository.callbacks;
        if (!entries.contains(downloadPathUrlFactory)) {
            entries.add(downloadPathUrlFactory);
        }

        ArrayList observers = (ArrayList) feed.listeners;
        if (!observers.contains(playbackLoadItemsCallback)) {
            observers.add(playbackLoadItemsCallback);
        }

        ArrayList buffer = (ArrayList) feed.callbacks;

        // Only the feed's callbacks registration is guarded; an exception there is printed and
        // construction goes on.
        try {
            if (!buffer.contains(downloadPathUrlFactory)) {
                buffer.add(downloadPathUrlFactory);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void resetActions() {
        ArrayList items = this.actions;
        Iterator item = items.iterator();

        // The nested loops act as a single pass over actions, each entry dispatched by kind. Kinds
        // 0 and 1 get a null id with code 3; other entries show the bottom bar shadow (visibility
        // 0) when the tab host has no current id and hide it (8) otherwise.
        while (true) {
            while (true) {
                while (true) {
                    if (!item.hasNext()) {
                        return;
                    }

                    StateUpdater target = (StateUpdater) item.next();
                    int viewType = target.kind;
                    if (viewType == 0) {
                        DependencyHolder.updatePanel((DependencyHolder) target.target, null, 3);
                    } else if (viewType == 1) {
                        PlayerPanelUpdater.update((PlayerPanelUpdater) target.target, null, 3);
                    } else {
                        BottomBarController sourceProvider = (BottomBarController) target.target;
                        String currentId = sourceProvider.tabHost.getCurrentId();
                        BottomBarHolder resultView = sourceProvider.binding;
                        boolean pendingExisting = currentId == null;
                        View icon = resultView.bottomBar.shadow;
                        int i;
                        if (pendingExisting) {
                            i = 0;
                        } else {
                            i = 8;
                        }

                        icon.setVisibility(i);
                    }
                }
            }
        }
    }

    public final void setMode(int i) {

        this.mode = i;
        // The mode is saved first with apply, which writes asynchronously, and the flags are then
        // derived from it.
        this.prefs.edit().putInt(StringDecoder.decode(-1825027571256436L, StringDecoder.table), i).apply();
        int currentMode = this.mode;
        // Example: mode 3 turns background off; any value outside 1 to 4 leaves both flags as they
        // were.
        if (currentMode != 2 && currentMode != 1) {
            if (currentMode == 3 || currentMode == 4) {
                AppState.backgroundPlayback = false;
            }
        } else {
            AppState.backgroundPlayback = true;
        }

        // Modes 2 and 3 turn popup on and store 1 in AppState prefs; modes 1 and 4 turn it off and
        // store 0.
        if (currentMode != 4 && currentMode != 1) {
            if (currentMode == 3 || currentMode == 2) {
                AppState.popupEnabled = true;
                AppState.prefs().edit().putInt(StringDecoder.decode(-1825079110863988L, StringDecoder.table), 1).apply();
            }
        } else {
            AppState.popupEnabled = false;
            AppState.prefs().edit().putInt(StringDecoder.decode(-1825049046092916L, StringDecoder.table), 0).apply();
        }

        Iterator iterator = this.modeListeners.iterator();

        // Each listener's session is refreshed, synced and invalidated in that order after the
        // flags change, so it reads the new values.
        while (iterator.hasNext()) {
            MediaSession session = ((ModeListener) iterator.next()).session;
            MediaSession.refresh(session);
            session.syncState();
            session.invalidate();
        }
    }

    public final void selectIndex(int i) {
        this.selectedIndex = i;
        String finalId = this.sourceProvider.getCurrentId();
        // With no current id nothing beyond selectedIndex changes.
        if (finalId == null) {
            StringDecoder.decode(-1825869384846452L, StringDecoder.table);
        } else {
            // The id is added to history, then kind 0 and 1 entries receive it with code 2 and
            // bottom bars hide their shadow.
            this.loader.addToHistory(finalId);
            ArrayList items = this.actions;
            Iterator item = items.iterator();
            while (true) {
                while (true) {
                    while (true) {
                        if (!item.hasNext()) {
                            return;
                        }
                        StateUpdater target = (StateUpdater) item.next();
                        int viewType = target.kind;
                        if (viewType == 0) {
                            DependencyHolder.updatePanel((DependencyHolder) target.target, finalId, 2);
                        } else if (viewType == 1) {
                            PlayerPanelUpdater.update((PlayerPanelUpdater) target.target, finalId, 2);
                        } else {
                            ((BottomBarController) target.target).binding.bottomBar.shadow.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    public final void playItems(List list) {

        // A null list means the bridge's current queue; the list is then played with
        // PanelState.Default.
        if (list == null) {
            list = this.sourceProvider.getQueueItems();
        }

        FloatingPlayerController resources = (FloatingPlayerController) this.floatingController;
        PanelState panelState = PanelState.Default;
        resources.play((List) list, panelState);
    }

    public final void handleList(ArrayList list) {
        String[] strArr = StringDecoder.table;
        try {
            // With background playback all links are resolved first and the first link decides
            // what starts; an empty list fails at get(0) and, like any exception here, is recorded
            // wrapped with a decoded message.
            if (AppState.backgroundPlayback) {
                ArrayList links = new ArrayList();

                String link;
                for (Iterator item = list.iterator(); item.hasNext(); links.add(HomeActivity.resolveLink(link))) {
                    link = (String) item.next();
                }

                HomeActivity activity = HomeActivity.instance;
                FrameLayout activityBinding = activity.playerContainer;
                // The player container's type picks the route: a DetailPlayerView takes the
                // resolved links, starts from the first raw link and the player is opened; a
                // PlayerSlidingPanel shows the first resolved link; otherwise the session looks up
                // the first link's item and plays it.
                if (activityBinding instanceof DetailPlayerView) {
                    DetailPlayerView listActivity = (DetailPlayerView) activityBinding;
                    listActivity.links = links;
                    listActivity.startPlayback((String) list.get(0), list, false);
                    HomeActivity.instance.openPlayer((String) list.get(0), list);
                } else if (activityBinding instanceof PlayerSlidingPanel) {
                    activity.showInPanel(HomeActivity.resolveLink((String) list.get(0)), (String) list.get(0), list);
                } else {
                    MediaItem2 playItem = ((MediaSession) AppState.holder.session).findItem((String) list.get(0));
                    HomeActivity.instance.playItem(playItem, (String) list.get(0), list);
                }
            } else {
                int i = this.mode;
                // Mode 2 or 3, or the logger flag, queues the whole list. Mode 4 hands the list to
                // the messenger, which opens its first link. Mode 1 does nothing.
                if (i == 2 || i == 3 ||
                        Logger.getValue(StringDecoder.decode(-1825285269294196L, strArr), StringDecoder.decode(-1825306744130676L, strArr)).equals(StringDecoder.decode(-1825311039097972L, strArr))) {
                    ((FloatingPlayerController) this.floatingController).play(list, null);
                } else if (i == 4) {
                    this.messenger.share(list);
                }
            }

        } catch (Exception ex) {
            CrashReporter.getInstance().record(new Exception(StringDecoder.decode(-1825319629032564L, strArr), ex));
        }
    }

    public final void openLink(String str) {
        String[] strArr = StringDecoder.table;

        // Mode 1 flags, background on and popup off, open the player directly with no queue.
        if (AppState.backgroundPlayback && !AppState.popupEnabled) {
            HomeActivity.instance.openPlayer(str, (List) null);
        } else if (AppState.popupEnabled && AppState.playerAttached) {
            if (str != null) {
                this.loader.addToHistory(str);
            }

            if (!AppState.backgroundPlayback) {
                this.selectedIndex = 0;
                if (str == null) {
                    StringDecoder.decode(-1826101313080436L, strArr);
                    return;
                }

                ArrayList items = this.actions;
                Iterator item = items.iterator();

                // The labelled loop walks actions once: the plain break skips entries not of kind
                // 1, and the labelled break ends the walk.
                label94:
                while (true) {
                    while (true) {
                        while (true) {
                            if (!item.hasNext()) {
                                break label94;
                            }

                            StateUpdater target = (StateUpdater) item.next();
                            int viewType = target.kind;
                            if (viewType != 1) {
                                break;
                            }

                            PlayerPanelUpdater playerUpdater = (PlayerPanelUpdater) target.target;
                            List sourceProvider = playerUpdater.source.getQueueItems();
                            HomeActionListener navigator = playerUpdater.navigator;
                            HomeActivity activity = navigator.activity;
                            if (str == null) {
                                AppState.panelShown = false;
                                activity.setPanelVisible(false);
                            } else {
                                SlidingUpPanelLayout.PanelState isVisible = activity.getSlidingPanel().getPanelState();
                                // A hidden panel is shown first, recording that it was shown and
                                // whether the shared controller's bridge was playing; the
                                // updater's navigator then loads the link with its queue.
                                if (isVisible == SlidingUpPanelLayout.PanelState.HIDDEN) {
                                    AppState.panelShown = true;
                                    AppState.statusHandler.getClass();
                                    AppState.wasPlaying = ((CommentsController) AppServices.sharedService().controller).sourceProvider.isPlaying();
                                    activity.showPanel();
                                }

                                navigator.updatePlayer(str, sourceProvider);
                            }
                        }
                    }
                }
            }
        } else {
            // The remaining cases play the link in the floating player only when it is 10 to 15
            // characters long: 11 characters plays, while a 40-character string or null shows a
            // long toast built around the link.
            ShareHelper messenger = this.messenger;
            messenger.getClass();
            boolean valid = false;
            if (str != null) {
                int length = str.length();
                if (length >= 10 && length <= 15) {
                    valid = true;
                    FloatingPlayerController playerQueue = (FloatingPlayerController) this.floatingController;
                    playerQueue.getClass();
                    playerQueue.play(Collections.singletonList(str), null);
                }
            }

            if (!valid) {
                String message = StringDecoder.decode(-1825431298182260L, strArr) + str + StringDecoder.decode(-1825478542822516L, strArr);
                Toast.makeText(messenger.context, message, 1).show();
            }
        }
    }

    // Moves the current mode to its counterpart matching AppState.popupEnabled
    public final void syncMode() {
        // Keeps the background flag and matches the popup flag: with popup enabled mode 4 becomes
        // 3 and 1 becomes 2; with it disabled 3 becomes 4 and 2 becomes 1. Other modes pass
        // unchanged to setMode, which still saves them and notifies listeners.
        int toggleMode = this.mode;
        int nextMode;
        if (AppState.popupEnabled && toggleMode == 4) {
            nextMode = 3;
        } else if (AppState.popupEnabled && toggleMode == 1) {
            nextMode = 2;
        } else if (!AppState.popupEnabled && toggleMode == 3) {
            nextMode = 4;
        } else if (!AppState.popupEnabled && toggleMode == 2) {
            nextMode = 1;
        } else {
            nextMode = toggleMode;
        }

        this.setMode(nextMode);
    }

    // As the floating view's PlaybackController the controller hands each call to its bridge,
    // which routes it to the player of the current mode.
    @Override
    public void load(String videoId) {
        this.sourceProvider.playVideo(videoId);
    }

    @Override
    public void enqueue(String videoId) {
        this.sourceProvider.addToQueue(videoId);
    }

    @Override
    public void remove(String videoId) {
        this.sourceProvider.playItem(videoId);
    }

    @Override
    public void previous() {
        this.sourceProvider.skipPrevious();
    }

    @Override
    public void next() {
        this.sourceProvider.skipNext();
    }

    @Override
    public void stop() {
        this.sourceProvider.stop();
    }

    @Override
    public String getId() {
        return this.sourceProvider.getCurrentId();
    }

    @Override
    public ArrayList getQueue2() {
        // A new ArrayList is returned, so callers can change it without touching the bridge's
        // queue.
        return new ArrayList(this.sourceProvider.getQueueItems());
    }

    /** Marks the video a favourite, or unmarks it, in the app's favourites. */
    @Override
    public void toggleFavorite(String videoId) {
        // Membership in the registry's primary list picks the direction: a present id is removed,
        // an absent one moved to front.
        ai.ObserverRegistry favorites = (ai.ObserverRegistry) AppServices.sharedService().favorites;
        if (((java.util.concurrent.CopyOnWriteArrayList) favorites.primary).contains(videoId)) {
            favorites.removeItem(videoId);
        } else {
            favorites.moveToFront(videoId);
        }
    }

    // The controller holds no view of its own, so a view's attaching and detaching change nothing.
    @Override
    public void onViewAttached() {
    }

    @Override
    public void onViewDetached() {
    }
}
