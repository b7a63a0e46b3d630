/*
 * A Service that hosts one PlaybackController. onCreate builds it after applying the app locale
 * and registers a receiver for notification actions; releasePlayer tears it down. onStartCommand
 * uses a key from the intent to pull a PlayerState2 queue out of SerializationUtils.pool and sets
 * the player type and its UI component. It then replaces the queue, appends to it, seeks inside an
 * item already loaded, resumes, resolves the stream in the background first, or starts playback
 * through applyPlayback. Clients reach the service through the binder from onBind, and removing
 * the task while the type is MAIN ends the process.
 */
package com.rennolix.player;

import functions.Action;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import async.ViewMapper;

import android.util.LruCache;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;
import com.google.android.exoplayer2.PlaybackParameters;

import components.ComponentStore;

import app.core.AppHelper;
import app.core.AudioContextWrapper;
import core.DefaultPlayerSupplier;
import app.core.ObjectHolder;
import app.core.PlaybackController;
import app.core.PlaybackEvent;
import core.PlaybackStep;
import app.core.PlayerType;
import app.core.RetryErrorHandler;
import app.core.SerializationUtils;
import app.core.ServiceBinder;
import app.core.StreamDao;

import app.databinding.PlayerView2;

import ai.DispatchingAdapter;
import ai.MultiActionReceiver;

import disposables.CompositeDisposable;

import disposables.internal.DisposableHelper;

import executors.Scheduler;

import app.files.ActionConsumer;

import functions.ItemsFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

import operators.CombiningOperator;
import operators.ResultOperator;

import app.player.PlayerEvent;
import player.PopupPlayerEvent;

import app.queue.PlayerState2;
import app.queue.RetryPolicy;

import reactive.SourceStream;
import reactive.TaskHandle;

import schedulers.Schedulers;

import service.ServiceComponent;

import app.single.MappingSingleOperator;
import sources.StreamSource;

import speed.PlaybackSession;
import app.player.speed.SeekUtils;

import streams.ChainedStream;
import observers.CallbackObserver;
import streams.ScheduledSubscriber;

import strings.StringDecoder;

import threading.Schedulers2;

import app.ui3.AppContext;
import app.ui3.AppUtils2;
import app.ui3.DiffListAdapter;

import app.util4.ErrorLogger;

public final class PlayerService extends Service {
    /**
     * Created with the service and returned unchanged by every onBind call.
     */
    public final ServiceBinder binder = new ServiceBinder(this);
    /**
     * Null before onCreate and after releasePlayer; onStartCommand and onTaskRemoved check it
     * before use.
     */
    public PlaybackController player;
    public static final int startFlags;

    @Override
    public final void onDestroy() {
        // Shares its teardown with shutdown, which also stops the service.
        releasePlayer();
    }

    /**
     * Teardown runs in this order, and player is nulled last. A second call, including the one
     * onDestroy makes after shutdown, does nothing.
     */
    public final void releasePlayer() {
        if (player != null) {
            player.stopPlayerUpdates();
            player.removeObservers();
            PlaybackSession session = player.session;
            // The session may already be null. Clearing the field keeps later code from reaching a
            // session whose listener was removed.
            if (session != null) {
                session.listener.removeListener(AppContext.get());
                player.session = null;
            }

            player.releaseCallbacks();
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, so that case is caught and teardown goes on.
                player.context.unregisterReceiver(player.receiver);
            } catch (IllegalArgumentException e) {
                StringDecoder.decode(-2216608329567348L, StringDecoder.table);
                e.getMessage();
            }
            player.disposables.clear();
            // Sets the connection's held disposable reference to null.
            DisposableHelper.set(player.connection.reference, null);
            PlaybackController.clearCache();
            player.components.remove(Object.class);
            player = null;
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // With no controller the intent is ignored, and the same return value is given.
        if (player != null) {
            String[] table = StringDecoder.table;
            // Proceeds unless the intent carries this one decoded action while no queue exists
            // yet.
            if (!StringDecoder.decode(-2227298503167092L, table).equals(intent.getAction()) || player.queue != null) {
                PlaybackController playbackController = player;
                String str = StringDecoder.decode(-2207902430858356L, table);
                // The extra is the key into SerializationUtils.pool. With no key, the intent is
                // only handed to the ServiceComponent at the end.
                String stringExtra = intent.getStringExtra(str);
                if (stringExtra != null) {
                    // Take the queue stored under the intent's key out of the shared map
                    LruCache entries = SerializationUtils.pool;
                    Object stored;
                    // Locking the pool makes the get and the remove one step. An entry is consumed
                    // once, so a second intent with the same key finds nothing.
                    synchronized (entries) {
                        Object entry = entries.get(stringExtra);
                        stored = null;
                        if (entry != null) {
                            ObjectHolder holder = (ObjectHolder) entries.remove(stringExtra);
                            if (PlayerState2.class.isAssignableFrom(PlayerState2.class)) {
                                // cast throws ClassCastException when the stored value is not a
                                // PlayerState2; a null value passes through as null.
                                stored = PlayerState2.class.cast(holder.value);
                            }
                        }
                    }
                    PlayerState2 poll = (PlayerState2) stored;
                    // A missing or null entry skips all queue handling.
                    if (poll != null) {
                        // Kept so a change of type can be detected after playback is set up.
                        PlayerType previousType = playbackController.type;
                        playbackController.type = PlayerType.retrieveFromIntent(intent);
                        ComponentStore componentStore = playbackController.components;
                        // The UI component is rebuilt unless a PlayerEvent already exists and the
                        // type is still MAIN.
                        if (!componentStore.find(PlayerEvent.class).isPresent() || playbackController.type != PlayerType.MAIN) {
                            // Reuses the view of an existing PopupPlayerEvent when there is one;
                            // otherwise DefaultPlayerSupplier provides it.
                            PlayerView2 playerView = (PlayerView2) componentStore.find(PopupPlayerEvent.class).map(new ViewMapper(21)).orElseGet(new DefaultPlayerSupplier(playbackController, 0));
                            PlayerType type = playbackController.type;
                            switch (type) {
                                case MAIN:
                                    PlayerEvent playerEvent = new PlayerEvent(playbackController, playerView);
                                    // The new event starts with every flag cleared and attaches
                                    // only if the controller already has a session.
                                    playerEvent.visible = false;
                                    playerEvent.active = false;
                                    playerEvent.paused = false;
                                    playerEvent.dismissed = false;
                                    playerEvent.closed = false;
                                    PlaybackController controller = playerEvent.controller;
                                    if (Optional.ofNullable(controller.session).isPresent()) {
                                        playerEvent.attach();
                                    }
                                    // The event is shown, and bound to the queue if one exists,
                                    // only when the controller is not loading. It is added to the
                                    // store either way.
                                    if (!controller.isLoading()) {
                                        playerEvent.show();
                                        if (controller.queue != null) {
                                            playerEvent.bindQueue();
                                        }
                                    }
                                    ((ArrayList) componentStore.items).add(playerEvent);
                                    break;
                                case POPUP:
                                    // Switching to popup drops the main-player event, and
                                    // switching to audio drops the popup event.
                                    componentStore.remove(PlayerEvent.class);
                                    break;
                                case AUDIO:
                                    componentStore.remove(PopupPlayerEvent.class);
                                    break;
                                default:
                                    break;
                            }
                        }

                        // Follows the type just read from the intent.
                        playbackController.audioMode = playbackController.type == PlayerType.AUDIO;
                        // An optional title extra overwrites the current metadata title.
                        if (intent.hasExtra(StringDecoder.decode(-2208241733274740L, table))) {
                            playbackController.metadata.title = intent.getStringExtra(StringDecoder.decode(-2208314747718772L, table));
                        }

                        // With this flag and an existing queue, the stored items replace the
                        // queue. The home screen's player panel and list adapter then get matching
                        // entries.
                        if (intent.getBooleanExtra(StringDecoder.decode(-2208387762162804L, table), false) && playbackController.queue != null) {
                            List<RetryPolicy> items = poll.getItems();
                            playbackController.queue.setQueue(items);
                            // Failures while updating the home screen, including a missing
                            // HomeActivity instance, are printed and do not undo the queue change.
                            try {
                                ArrayList arrayList = new ArrayList<>();
                                for (RetryPolicy retryPolicy : items) {
                                    // Each item's id becomes one queue entry for the UI lists, in
                                    // the same order.
                                    arrayList.add(HomeActivity.toQueueEntry(retryPolicy.getId()));
                                }
                                HomeActivity homeActivity = HomeActivity.instance;
                                homeActivity.getClass();
                                try {
                                    FrameLayout frameLayout = homeActivity.playerContainer;
                                    // Only a PlayerSlidingPanel container has an adapter to
                                    // update.
                                    if (frameLayout instanceof PlayerSlidingPanel) {
                                        ((PlayerSlidingPanel) frameLayout).adapter.setItems(arrayList);
                                    }
                                    homeActivity.refreshLayout();
                                    ((DiffListAdapter) ((ObjectHolder) HomeActivity.instance.holder).value).setItems(arrayList);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        } else {
                            PlayerState2 queue;
                            // Otherwise, a second flag with an existing queue appends the items
                            // instead of replacing them.
                            if (intent.getBooleanExtra(StringDecoder.decode(-2208422121901172L, table), false) && (queue = playbackController.queue) != null) {
                                // Read before the items are appended. The last item is then
                                // moved right after it: with index 2 and 6 items, item 5 moves to
                                // index 3.
                                int currentIndex = queue.getCurrentIndex();
                                playbackController.queue.append(poll.getItems());
                                PlayerState2 updatedQueue = playbackController.queue;
                                updatedQueue.moveItem(updatedQueue.size() - 1, currentIndex + 1);
                            } else {
                                StringBuilder sb = SeekUtils.builder;
                                // Speed and pitch come from saved preferences. When nothing is
                                // saved, both fall back to the controller's defaultParameters.
                                float savedSpeed = playbackController.prefs.getFloat(StringDecoder.decode(-2186221435948148L, table), playbackController.defaultParameters().speed);
                                float savedPitch = playbackController.prefs.getFloat(StringDecoder.decode(-2186303040326772L, table), playbackController.defaultParameters().pitch);
                                PlaybackParameters playbackParameters = new PlaybackParameters(savedSpeed, savedPitch);
                                float speed = playbackParameters.speed;
                                float pitch = playbackParameters.pitch;
                                boolean skipSilence = playbackController.prefs.getBoolean(StringDecoder.decode(-2208477956476020L, table), playbackController.defaultSkipSilence());
                                PlayerState2 currentQueue = playbackController.queue;
                                // True when the incoming queue is already held, which chooses
                                // between resuming and starting fresh below.
                                boolean inQueue = currentQueue != null && currentQueue.contains(poll);
                                // Repeat mode and the two play flags come from extras with
                                // defaults. The first flag defaults to true and feeds
                                // setPlayWhenReady; the second defaults to defaultPlayWhenReady.
                                int intExtra = intent.getIntExtra(StringDecoder.decode(-2208589625625716L, table), playbackController.defaultRepeatMode());
                                boolean booleanExtra = intent.getBooleanExtra(StringDecoder.decode(-2208641165233268L, table), true);
                                boolean booleanExtra2 = intent.getBooleanExtra(StringDecoder.decode(-2208709884710004L, table), playbackController.defaultPlayWhenReady());
                                try {
                                    StringDecoder.decode(-2208791489088628L, table);
                                    StringDecoder.decode(-2208825848826996L, table);
                                    boolean shuffled = playbackController.queue.shuffled;
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                                try {
                                    table = StringDecoder.table;
                                    StringDecoder.decode(-2208834438761588L, table);
                                    boolean booleanExtra3 = intent.getBooleanExtra(StringDecoder.decode(-2208868798499956L, table), false);
                                    StringDecoder.decode(-2208937517976692L, table);
                                    boolean isAutoUpdateEnabled = ErrorLogger.isAutoUpdateEnabled();
                                    poll.isLoaded();
                                    poll.getCurrentItem();
                                    poll.getCurrentItem().getClass();
                                } catch (Exception e4) {
                                    e4.printStackTrace();
                                }
                                PlayerState2 matchingQueue;
                                // Seek in place only when the controller is not loading and both
                                // queues hold exactly one item with the same id. The incoming item
                                // must also carry a position other than Long.MIN_VALUE.
                                if (!playbackController.isLoading() && poll.size() == 1 && poll.getCurrentItem() != null && (matchingQueue = playbackController.queue) != null && matchingQueue.size() == 1 && playbackController.queue.getCurrentItem() != null && poll.getCurrentItem().getId().equals(playbackController.queue.getCurrentItem().getId()) && poll.getCurrentItem().getPosition() != Long.MIN_VALUE) {
                                    // State 1 is Player.STATE_IDLE, so an idle player is prepared
                                    // before the seek.
                                    if (playbackController.player.getPlaybackState() == 1) {
                                        playbackController.player.prepare();
                                    }
                                    playbackController.player.seekTo(playbackController.queue.getCurrentIndex(), poll.getCurrentItem().getPosition());
                                    playbackController.player.setPlayWhenReady(booleanExtra);
                                } else {
                                    PlayerState2 activeQueue;
                                    // An item already queued in an unshuffled queue resumes as it
                                    // is, with no reload.
                                    if (!playbackController.isLoading() && inQueue && (activeQueue = playbackController.queue) != null && !activeQueue.shuffled) {
                                        if (playbackController.player.getPlaybackState() == 1) {
                                            playbackController.player.prepare();
                                        }
                                        playbackController.player.setPlayWhenReady(booleanExtra);
                                    } else if (intent.getBooleanExtra(StringDecoder.decode(-2208946107911284L, StringDecoder.table), false)
                                            && ErrorLogger.isAutoUpdateEnabled() && !inQueue && !poll.isLoaded() && poll.getCurrentItem() != null
                                            && poll.getCurrentItem().getPosition() == Long.MIN_VALUE) {
                                        // Resolve the stream of the current item in the background before starting playback
                                        CompositeDisposable compositeDisposable = playbackController.disposables;
                                        StreamDao streamDao = playbackController.streamDao;
                                        RetryPolicy currentItem2 = poll.getCurrentItem();
                                        streamDao.getClass();
                                        StreamSource source = currentItem2.getSource();
                                        // Each stage wraps the one before. The item's source is
                                        // mapped through the DAO, combined with the helper, then
                                        // its items are mapped, and RetryErrorHandler is attached
                                        // for the current item.
                                        DispatchingAdapter daoAdapter = new DispatchingAdapter(streamDao, 22);
                                        MappingSingleOperator mapped = new MappingSingleOperator(source, daoAdapter, 0);
                                        AppHelper helper = (AppHelper) streamDao.helper;
                                        Objects.requireNonNull(helper);
                                        DispatchingAdapter helperAdapter = new DispatchingAdapter(helper, 23);
                                        CombiningOperator combined = new CombiningOperator(1, mapped, helperAdapter);
                                        ResultOperator result = new ResultOperator(combined, 0);
                                        ItemsFunction itemsFunction = new ItemsFunction(11);
                                        ChainedStream mappedItems = new ChainedStream(result, itemsFunction, 2);
                                        RetryErrorHandler errorHandler = new RetryErrorHandler(currentItem2);
                                        ChainedStream handled = new ChainedStream(mappedItems, errorHandler, 1);
                                        Scheduler scheduler = Schedulers.defaultScheduler;
                                        Objects.requireNonNull(scheduler, "scheduler is null");
                                        // The last stage takes the default scheduler;
                                        // ScheduledSubscriber below takes the handle from
                                        // Schedulers2.io().
                                        SourceStream stream = new ChainedStream(handled, scheduler, 0);
                                        TaskHandle observeScheduler = Schedulers2.io();
                                        // Both steps and onComplete carry the same playback
                                        // arguments and differ only in the last constructor
                                        // argument. onComplete calls applyPlayback with the
                                        // incoming queue.
                                        PlaybackStep firstStep = new PlaybackStep(playbackController, poll, intExtra, speed, pitch, skipSilence, booleanExtra, booleanExtra2, 0);
                                        PlaybackStep secondStep = new PlaybackStep(playbackController, poll, intExtra, speed, pitch, skipSilence, booleanExtra, booleanExtra2, 1);
                                        Action onComplete = () -> playbackController.applyPlayback(poll, intExtra, speed, pitch, skipSilence, booleanExtra, booleanExtra2);
                                        CallbackObserver subscriber = new CallbackObserver(firstStep, secondStep, onComplete, d -> { });
                                        try {
                                            // A NullPointerException is rethrown unchanged. Any
                                            // other Throwable is reported, then rethrown wrapped
                                            // in a NullPointerException with the cause attached.
                                            stream.subscribeActual(new ScheduledSubscriber(subscriber, observeScheduler));
                                        } catch (NullPointerException e) {
                                            throw e;
                                        } catch (Throwable e) {
                                            ErrorLogger.report(e);
                                            NullPointerException failure = new NullPointerException("subscribeActual failed");
                                            failure.initCause(e);
                                            throw failure;
                                        }
                                        // Tracked with the controller's disposables, which
                                        // releasePlayer clears.
                                        compositeDisposable.add(subscriber);
                                    } else {
                                        // Plays the existing queue when the item is already in it,
                                        // otherwise the incoming one.
                                        playbackController.applyPlayback(inQueue ? playbackController.queue : poll, intExtra, speed, pitch, skipSilence, booleanExtra, booleanExtra2);
                                    }
                                }
                                // When the type changed and a queue exists, observers are removed
                                // before the notification is rebuilt.
                                if (previousType != playbackController.type && playbackController.queue != null) {
                                    playbackController.removeObservers();
                                    playbackController.updateNotification();
                                }
                                componentStore.dispatch(new ActionConsumer(8));
                            }
                        }
                    }
                }
                // Every intent that passed the action check, with or without a queue key, reaches
                // the ServiceComponent if one is stored.
                this.player.components.find(ServiceComponent.class).ifPresent(new PlaybackEvent(1, intent));
                // 2 is START_NOT_STICKY, so the system does not restart the service on its own
                // after killing it.
                return 2;
            }
        }

        return 2;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        PlayerType playerType;
        super.onTaskRemoved(intent);
        if (player != null) {
            playerType = player.type;
        } else {
            playerType = null;
        }
        // Only the MAIN type ends things here. Teardown runs first, then halt(0) stops the process
        // at once without running shutdown hooks.
        if (playerType == PlayerType.MAIN) {
            onDestroy();
            Runtime.getRuntime().halt(0);
        }
    }

    public final void shutdown() {
        try {
            // A missing HomeActivity instance is caught and printed, so release and stopSelf still
            // run.
            HomeActivity.instance.isStopping = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        releasePlayer();
        stopSelf();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        Locale appLocale = AppUtils2.getAppLocale(this);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // The app locale is applied to the service's resources before the controller is built, so
        // resources read afterwards use it.
        configuration.setLocale(appLocale);
        resources.updateConfiguration(configuration, displayMetrics);
        player = new PlaybackController(this);
        // The notification's actions reach the core through its receiver; releasePlayer unregisters it.
        player.receiver = new MultiActionReceiver(player, 4);
        IntentFilter actions = new IntentFilter();
        // Ten ids, each decoded with nr.StringDecoder's keys into one action added to the filter.
        for (long id : new long[]{-2214070003895412L, -2213730701479028L, -2215672026696820L, -2214697069120628L, -2215946904603764L,
                -2214362061671540L, -2216256142249076L, -2215341314215028L, -2215014896700532L, -2213881025334388L}) {
            actions.addAction(nr.StringDecoder.decode(id, nr.StringDecoder.keys));
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(this, player.receiver, actions, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Runs before onCreate, so calls on the base context go through AudioContextWrapper from
        // the start.
        super.attachBaseContext(new AudioContextWrapper(context, 0));
    }

    static {
        startFlags = 0;
        String tag = PlaybackController.TAG;
    }
}
