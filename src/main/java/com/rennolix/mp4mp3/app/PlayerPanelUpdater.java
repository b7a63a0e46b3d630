/*
 * Shows, hides or refreshes the home screen's sliding player panel from a PlaybackBridge's current
 * id and queue. The static update method reads both from source. It acts only when HomeActivity's
 * shared instance uses a PlayerSlidingPanel. A null id hides the player. A hidden panel is
 * reopened after the service's current id is recorded in AppContext. The HomeActionListener then
 * receives the id and queue. The constructor only stores the collaborators, and callback is a
 * StateUpdater created around this updater.
 */
package com.rennolix.mp4mp3.app;

import java.util.List;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.ui3.AppContext;
import app.ui3.CommentsController;
import app.ui3.FlagConfig;
import app.ui3.HomeActionListener;
import app.ui3.MarkerInterface;
import app.ui3.NoOpListener;
import app.ui3.PlaybackBridge;
import app.ui3.PlayerListenerAdapter;
import app.ui3.StateUpdater;
import app.ui3.AppServices;
import app.ui3.VideoPlayerPresenter;

public final class PlayerPanelUpdater {
    public final NoOpListener dispatcher = new NoOpListener(16);

    public final MarkerInterface panel;
    public final PlayerListenerAdapter controller;
    public final StateUpdater callback = new StateUpdater(this, 1);
    public final VideoPlayerPresenter listeners;
    public final PlaybackBridge source;
    public final HomeActionListener navigator;

    public PlayerPanelUpdater(HomeActionListener navigator, FlagConfig panel, PlayerListenerAdapter controller,
                              VideoPlayerPresenter listeners, PlaybackBridge source) {

        this.navigator = navigator;
        this.panel = panel;
        this.controller = controller;
        this.listeners = listeners;
        this.source = source;
    }

    public static void update(PlayerPanelUpdater updater, String videoId, int flags) {
        // Bit 1 set means no id was passed and the current one is used.
        if ((flags & 1) != 0) {
            videoId = updater.source.getCurrentId();
        }

        // The queue is fetched even when the panel type check below fails. HomeActivity.instance
        // must be set, or the check throws NullPointerException.
        List queue = updater.source.getQueueItems();
        HomeActionListener navigator = updater.navigator;
        HomeActivity activity = navigator.activity;
        if (HomeActivity.instance.playerPanel instanceof PlayerSlidingPanel) {
            if (videoId == null) {
                AppContext.playerShown = false;
                activity.setPlayerVisible(false);
                return;
            }

            SlidingUpPanelLayout.PanelState currentState = activity.getPanelLayout().getPanelState();
            SlidingUpPanelLayout.PanelState hiddenState = SlidingUpPanelLayout.PanelState.HIDDEN;
            // Only a hidden panel is reopened. A panel in any other state keeps that state and
            // just receives the new id and queue.
            if (currentState == hiddenState) {
                AppContext.playerShown = true;
                AppContext.Companion.getClass();
                CommentsController settingsBinder = (CommentsController)
                        AppServices.sharedService().services;
                AppContext.playerState = settingsBinder.sourceProvider.getCurrentId();
                activity.showPlayer();
            }
            navigator.updatePlayer(videoId, queue);
        }
    }
}
