/*
 * Applies playback events to a PlaybackController, picking the work by action. Action 0 installs
 * new stream info, keeping the old item and metadata so AutoQueueConsumer can tell a repeat from a
 * new item. Action 1 subscribes an observer that completes at once, held in the controller's
 * disposables. Action 2 refreshes the player panel and its queue list for the item. Any other
 * action saves a progress one second past the item's end through ProgressUpdater.
 * AutoQueueConsumer runs actions 1 and 2 in that order.
 */
package app.core;

import android.widget.FrameLayout;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;

import app.async.InfoMapper;
import app.avatar.ResultBuilder;
import logging.ErrorLogger;
import app.info.PlaybackInfo;
import app.info.PlaybackMetadata;
import app.player.speed.PlayerHolder;
import app.queue.PlayerState2;
import app.rx.callbacks.CallbackObserver;
import app.rx.callbacks.ObserverWrapper;
import disposables.CompositeDisposable;
import app.rx.empty.EmptyHandle;
import app.rx.functions.Callbacks;
import ps.AudioTrack2;
import app.ui.LoadListTask;
import app.ui3.DetailPlayerView;
import app.ui3.DiffListAdapter;
import strings.StringDecoder;

import java.util.Optional;
import java.util.function.Consumer;

public final class PlayerEventHandler implements Consumer {
    /**
     * 0 takes a PlaybackInfo; every other action takes an AudioTrack2.
     */
    public final int action;
    public final PlaybackController owner;

    public PlayerEventHandler(PlaybackController owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        AudioTrack2 queueItem;
        AudioTrack2 queueItem2;
        switch (this.action) {
            case 0: {
                PlaybackInfo newStreamInfo = (PlaybackInfo) o;
                PlaybackController playbackController = this.owner;
                // Identity check: delivering the same info object again does nothing.
                if (newStreamInfo != playbackController.currentInfo) {

                    // The old item and metadata must be read before currentInfo is replaced below;
                    // each is null when there was no previous info or the mapping yields nothing.
                    AudioTrack2 queueItem21 = (AudioTrack2) Optional.ofNullable(playbackController.currentInfo).flatMap(new InfoMapper(19)).orElse(null);
                    PlaybackMetadata oldStreamInfo2 = (PlaybackMetadata) Optional.ofNullable(playbackController.currentInfo).flatMap(new InfoMapper(20)).orElse(null);
                    playbackController.currentInfo = newStreamInfo;
                    newStreamInfo.getEntries().isEmpty();
                    // Runs only when the new info carries stream info; the old item lets
                    // AutoQueueConsumer compare URLs.
                    playbackController.currentInfo.getStreamInfo().ifPresent(new AutoQueueConsumer(playbackController, queueItem21, oldStreamInfo2, newStreamInfo, 0));
                }
                return;
            }
            case 1: {
                queueItem = (AudioTrack2) o;
                PlaybackController context = this.owner;

                CompositeDisposable composite = context.disposables;
                StreamDao dao = context.streamDao;
                dao.getClass();

                // A NullPointerException from complete passes through unchanged; any other
                // Throwable is logged, then rethrown as a NullPointerException with it as cause.
                // The outer catch applies the same rule, so an already wrapped failure leaves as
                // is.
                CallbackObserver observer = new CallbackObserver(Callbacks.defaultConsumer, Callbacks.defaultErrorHandler, Callbacks.defaultAction);
                try {
                    ObserverWrapper wrapper = new ObserverWrapper(observer, 1);
                    try {
                        EmptyHandle.complete(wrapper);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        ErrorLogger.handleThrowable(e);
                        NullPointerException failure = new NullPointerException("subscribeActual failed");
                        failure.initCause(e);
                        throw failure;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    ErrorLogger.handleThrowable(e);
                    NullPointerException failure = new NullPointerException("subscribeActual failed");
                    failure.initCause(e);
                    throw failure;
                }
                // Held in the composite so that clearing the controller's disposables also
                // disposes this observer.
                composite.add(observer);
                return;
            }
            case 2:
                queueItem2 = (AudioTrack2) o;
                PlaybackController context2 = this.owner;

                PlayerHolder player = context2.playerHolder;
                // Needs both a player holder and a host activity; without either the event is
                // dropped.
                if (player != null) {
                    PlayerState2 info = context2.queue;
                    HomeActivity p32 = (HomeActivity) player.binder.host;

                    if (p32 != null) {
                        try {
                            String url = queueItem2.url;
                            // The name is what follows the first decoded separator; if the
                            // separator is absent, indexOf gives -1 and the +1 keeps the whole
                            // URL.
                            String nameOfTheVideo = url.substring(url.indexOf(StringDecoder.decode(-1730886183095412L, StringDecoder.table)) + 1);
                            // Only names present in ResultBuilder.entries notify a presenter; the
                            // detail view also starts a LoadListTask with a null key and cached
                            // set.
                            if (ResultBuilder.entries.keySet().contains(nameOfTheVideo)) {
                                if (HomeActivity.instance.playerPanel instanceof PlayerSlidingPanel) {
                                    PlayerSlidingPanel lP = (PlayerSlidingPanel) HomeActivity.instance.playerPanel;
                                    lP.presenter.onStateChanged(nameOfTheVideo, false);
                                } else {
                                    DetailPlayerView view = (DetailPlayerView) HomeActivity.instance.playerPanel;
                                    view.presenter.onStateChanged(nameOfTheVideo, false);
                                    LoadListTask loadListTask = new LoadListTask();
                                    loadListTask.key = null;
                                    loadListTask.view = view;
                                    loadListTask.cached = true;
                                    loadListTask.execute();
                                }
                            }
                            try {
                                FrameLayout layout = HomeActivity.instance.playerPanel;
                                // Which adapter is refreshed depends on the panel type: a detail
                                // view uses the activity's queue section adapter, any other panel
                                // is cast to PlayerSlidingPanel. Errors are printed, never passed
                                // to the caller.
                                if (layout instanceof DetailPlayerView) ((DiffListAdapter) p32.queueSection.adapter).notifyDataSetChanged();
                                else {
                                    PlayerSlidingPanel lP = (PlayerSlidingPanel) layout;
                                    lP.adapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            default:
                queueItem2 = (AudioTrack2) o;
                PlaybackController context3 = this.owner;
                // For a 200-second item this gives (200 + 1) × 1000 = 201000 ms, one second past
                // the end.
                long duration = (queueItem2.getDuration() + 1L) * 1000L;
                context3.getCurrentStream().ifPresent(new ProgressUpdater(context3, duration));
                return;
        }
    }

    /**
     * Uses the standard Consumer composition; the action plays no part in it.
     */
    @Override
    public Consumer andThen(Consumer consumer) {
        int action1 = action;
        return Consumer.super.andThen(consumer);
    }
}
