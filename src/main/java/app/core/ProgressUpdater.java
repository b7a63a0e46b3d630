/*
 * Saves a playback position for a queue item unless a preference, true by default, turns this off.
 * It wraps a StreamStateEntity task in a completable that runs on the background scheduler, comes
 * back on the main thread and sends errors to ErrorConsumer 13. It then subscribes an empty
 * observer kept in the controller's disposables.
 */
package app.core;

import app.handlers.ErrorConsumer;
import app.rx.android.MainThread;
import app.rx.completable.CompletableStep;
import app.rx.completable.ScheduledCompletable;
import app.rx.core.CompletableBase;
import disposables.CompositeDisposable;
import app.rx.looper.ThreadScheduler;
import app.rx.observers.EmptyObserver;
import app.rx.scheduler.TaskScheduler;
import app.rx.schedulers.SchedulerPool;
import ps.AudioTrack2;
import strings.StringDecoder;

import java.util.Objects;
import java.util.function.Consumer;

public final class ProgressUpdater implements Consumer {
    public final PlaybackController owner;
    /**
     * In milliseconds; PlayerEventHandler passes the item's duration plus one second.
     */
    public final long positionMs;

    public ProgressUpdater(PlaybackController owner, long positionMs) {
        this.owner = owner;
        this.positionMs = positionMs;
    }

    @Override
    public final void accept(Object o) {
        AudioTrack2 playQueueItem = (AudioTrack2) o;
        PlaybackController context = this.owner;
        // A missing preference counts as true, so saving is on until it is written as false.
        if (!context.prefs.getBoolean(StringDecoder.decode(-2225438782327924L, StringDecoder.table), true)) {
            return;
        }
        CompositeDisposable disposables = context.disposables;
        StreamDao dao = context.streamDao;
        StreamStateEntity task = new StreamStateEntity(dao, playQueueItem, positionMs);
        CompletableStep fromTask = new CompletableStep(task, 0);
        TaskScheduler background = SchedulerPool.background;
        // Throws a NullPointerException with this message if the background scheduler was never
        // set up.
        Objects.requireNonNull(background, "scheduler is null");
        ScheduledCompletable subscribed = new ScheduledCompletable(fromTask, background, 0);
        ThreadScheduler mainThread = MainThread.scheduler();
        // The background-scheduled step is wrapped again with the main-thread scheduler, in that
        // order.
        ScheduledCompletable observed = new ScheduledCompletable(subscribed, mainThread, 1);
        ErrorConsumer errorHandler = new ErrorConsumer(13);
        CompletableStep withErrorHandler = new CompletableStep(observed, errorHandler);
        CompletableBase completable = new CompletableStep(withErrorHandler, 1);
        EmptyObserver observer = new EmptyObserver();
        completable.subscribe(observer);
        // Disposing the controller's composite cancels a save that is still pending.
        disposables.add(observer);
    }
}
