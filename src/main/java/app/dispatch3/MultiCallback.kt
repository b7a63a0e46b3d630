/*
 * Routes many unrelated callback interfaces through a single class. Each instance holds a target
 * object and an integer kind, and every interface method casts the target to the type it expects
 * and forwards the call. Where several roles share one method, such as execute, get, apply,
 * onResult and invoke, the kind picks the branch, so an instance only works for the calls matching
 * the kind it was built with; a wrong pairing fails with a ClassCastException at the cast. The
 * execute branches run their SQLite work inside a transaction that commits only if every statement
 * finishes, so a throw rolls the work back.
 */
package app.dispatch3

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

import code.neon.app.musicplayer.activities.WhatsNewFragment
import code.neon.app.musicplayer.fragments.backup.BackupFragment
import code.neon.app.musicplayer.model.CategoryInfo

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import com.rennolix.mp4mp3.videodownloader.R

import ai.MultiFunction
import ai.ValueBox


import gh.UploadCoordinator

import h.ResultCallback

import hn.ValueMapper

import kg.DeviceIdentity

import app.core.UploadScheduler

import lc.DeliveryContext

import nn.ResultValue

import nr.StringDecoder

import oc.DropReason
import oc.HealthMetrics

import coroutines.CoroutineBuilders
import coroutines.DispatcherHolder

import rp.QueryFunction

import s4.BackupUriAction

import sc.SqlEventStore

import si.TaskPayload

import tc.GuardedSection

import app.provider.DeferredHandler
import app.provider.DeferredProvider

import u0.ViewCommand
import u0.ViewCommandArguments

import com.google.android.material.snackbar.Snackbar as NoticeBar

import lifecycle.ScopeProvider

import w3.BindingActivity
import w3.CategoryScreen
import w3.ClickHandler

import wg.NativeComponentProxy

import z0.ScrollChangeListener

import org.apache.commons.io.function.IOBaseStream
import org.apache.commons.io.function.IOConsumer
import org.apache.commons.io.function.IOFunction
import org.apache.commons.io.function.IORunnable
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.function.IOTriConsumer
import org.apache.commons.io.input.CharSequenceInputStream
import org.apache.commons.io.input.SequenceReader
import org.apache.commons.io.input.UncheckedBufferedReader
import org.apache.commons.io.input.UncheckedFilterInputStream
import org.apache.commons.io.input.UncheckedFilterReader
import org.apache.commons.io.output.UncheckedFilterOutputStream
import org.apache.commons.lang3.Functions
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextAction
import org.mozilla.javascript.ScriptRuntime
import org.mozilla.javascript.Script

import java.util.function.Consumer
import java.util.function.Function
import java.util.function.Supplier

/**
 * One class standing in for many small callbacks: [kind] selects the behaviour where an
 * interface method is shared, and [target] is the object each call works on.
 */
class MultiCallback(val target: Any?, val kind: Int) :
    IOFunction<Any?, Any?>,
    IOSupplier<Any?>,
    ContextAction<Any?>,
    RequirementsWatcher.Listener,
    CacheWriter.ProgressListener,
    GuardedSection<Any?>,
    ExtractorsFactory,
    ProgressiveMediaExtractor.Factory,
    IOTriConsumer<Any?, Any?, Any?>,
    ResultCallback<Any?>,
    ViewCommand,
    SuccessContinuation<Any?, Any?>,
    Functions.FailableSupplier<Any?, Throwable>,
    ValueMapper,
    ScrollChangeListener,
    ListenerSet.Event<Any?>,
    DeviceIdentity,
    ListenerSet.IterationFinishedEvent<Any?>,
    DeferredHandler {

    /**
     * Keeps the screen as target and fixes the kind at 23, which none of the numbered branches
     * below matches, so every kind dispatch on such an instance lands in its else branch.
     */
    constructor(screen: CategoryScreen, info: CategoryInfo) : this(screen, 23)

    /**
     * Publishes the component obtained from the provider into the target proxy's
     * availableComponent holder; provider.get() must return a NativeComponentProxy or the cast
     * throws.
     */
    override fun handle(provider: DeferredProvider) {
        val proxy = target as NativeComponentProxy
        Log.isLoggable("FirebaseCrashlytics", 3)
        proxy.availableComponent.set(provider.get() as NativeComponentProxy)
    }

    /**
     * Treats the three arguments as buffer, offset and length for write on the target stream, so
     * p0 must be a ByteArray and p1 and p2 Ints that fit inside it.
     */
    override fun accept(p0: Any?, p1: Any?, p2: Any?) {
        (target as UncheckedFilterOutputStream).write(p0 as ByteArray, p1 as Int, p2 as Int)
    }

    /**
     * Kind 0 registers t, which must be an IORunnable, as a close handler on the target stream and
     * returns what onClose gives back.
     */
    override fun apply(t: Any?): Any? {
        return when (kind) {
            0 -> (target as IOBaseStream<*, *, *>).onClose(t as IORunnable)
            // Returns the wrapped value whatever the input is
            else -> target as ResultValue
        }
    }

    /**
     * Every branch takes the IOSupplier default, which wraps this object's get, so the supplier it
     * returns follows get's own kind dispatch.
     */
    override fun asSupplier(): Supplier<Any?> {
        return when (kind) {
            1 -> super<IOSupplier>.asSupplier()
            2 -> super<IOSupplier>.asSupplier()
            3 -> super<IOSupplier>.asSupplier()
            4 -> super<IOSupplier>.asSupplier()
            else -> super<IOSupplier>.asSupplier()
        }
    }

    /**
     * Kind 16 expects a Uri; every other kind expects a Boolean grant flag and an activity target.
     */
    override fun onResult(result: Any?) {
        val owner = target
        when (kind) {
            16 -> {
                val fragment = owner as BackupFragment
                val uri = result as Uri
                // Launching in the fragment's scope on the background dispatcher keeps the backup
                // work off the caller's thread and ties it to that scope.
                CoroutineBuilders.launchDefault(
                    ScopeProvider.scopeOf(fragment),
                    DispatcherHolder.background,
                    null,
                    BackupUriAction(uri, fragment, null),
                    2
                )
            }
            else -> {
                val activity = owner as BindingActivity
                val granted = result as Boolean
                val table = StringDecoder.table
                // A duration of 0 is Toast.LENGTH_SHORT, so the granted case shows only a brief
                // confirmation.
                if (granted) {
                    Toast.makeText(activity, StringDecoder.decode(-27034002066548L, table), 0).show()
                } else {
                    val layout = activity.binding.coordinatorLayout as CoordinatorLayout
                    // The decoded text is a format pattern that receives the app name as its only
                    // argument.
                    val message = String.format(
                        StringDecoder.decode(-27210095725684L, table),
                        activity.getString(R.string.app_name)
                    )
                    val text = String.format(message)
                    // Indefinite bar with an action leading to the settings
                    val bar = NoticeBar.make(layout, text, -2)
                    // The action's ClickHandler is built with the activity and kind 2; clicking a
                    // Snackbar action also dismisses the bar.
                    bar.setAction(activity.getString(R.string.action_settings), ClickHandler(activity, 2))
                    bar.show()
                }
            }
        }
    }

    /**
     * Passes the target, which must be a Format, to a static helper of DefaultMediaSourceFactory
     * and returns the extractors it gives.
     */
    override fun createExtractors(): Array<Extractor> {
        return DefaultMediaSourceFactory.a(target as Format)
    }

    /**
     * The interface default ignores the URI and headers and calls the no-argument version above.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return super<ExtractorsFactory>.createExtractors(uri, responseHeaders)
    }

    /**
     * Ignores the player id and wraps the target factory in a BundledExtractorsAdapter, so the
     * extractors it tries come from that factory.
     */
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        return BundledExtractorsAdapter(target as ExtractorsFactory)
    }

    override fun execute(): Any? {
        val owner = target
        return when (kind) {
            // Reads the dropped-event counts into a metrics object
            9 -> {
                // The store, an empty map and a reset ValueBox go with the cursor over
                // log_event_dropped to a MultiFunction of kind 7 through tryWithCursor, whose
                // result is cast to HealthMetrics.
                val store = owner as SqlEventStore
                HealthMetrics.DEFAULT_STATE
                val box = ValueBox()
                box.primary = null
                box.secondary = ArrayList<Any?>()
                box.tertiary = null
                box.label = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.openDatabase()
                // Success is marked only after the read and cast finish; endTransaction in finally
                // rolls back if either throws.
                database.beginTransaction()
                try {
                    val metrics = SqlEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MultiFunction(7, store, map, box)
                    ) as HealthMetrics
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    database.endTransaction()
                }
            }
            // Drops events older than the configured age and records them as dropped
            10 -> {
                val store = owner as SqlEventStore
                // Example: now 1,000,000 and maxAge 600,000 give a cutoff of 400,000, so a row
                // stamped 399,999 is dropped while one stamped 400,000 stays, because both queries
                // use a strict less-than.
                val cutoff = store.clock.now() - store.config.maxAge
                val database: SQLiteDatabase = store.openDatabase()
                database.beginTransaction()
                try {
                    // The same argument array serves the count query and the delete, so inside one
                    // transaction both see the same cutoff and the same rows.
                    val args = arrayOf(cutoff.toString())
                    val cursor: Cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // Each row is one transport's count of old events; for example, three old
                        // rows for one transport give a single call recording 3 drops as
                        // MESSAGE_TOO_OLD.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // Closing in finally releases the cursor even if recording throws, and
                        // before the delete runs.
                        cursor.close()
                    }
                    // The number of deleted rows is what execute returns for this kind.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }
            }
            // Clears the dropped-event log and stamps the upload time
            11 -> {
                // The coordinator's metricsStore must hold an SqlEventStore or the cast throws.
                val store = (owner as UploadCoordinator).metricsStore as SqlEventStore
                val database: SQLiteDatabase = store.openDatabase()
                database.beginTransaction()
                try {
                    // Both statements share one transaction, so the log is never cleared without
                    // the upload time being stamped, or the reverse.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            // Schedules every active context once
            else -> {
                // The box must hold the store in primary and the scheduler in secondary;
                // runInTransaction returns the contexts before the loop starts, so the scheduling
                // happens outside that transaction.
                val box = owner as ValueBox
                @Suppress("UNCHECKED_CAST")
                for (deliveryContext in (box.primary as SqlEventStore).runInTransaction(QueryFunction(5)) as Iterable<DeliveryContext>) {
                    (box.secondary as UploadScheduler).schedule(deliveryContext, 1, false)
                }
                null
            }
        }
    }

    /**
     * A zero delta changes nothing; binding must be non-null here, or the !! throws.
     */
    override fun onScrollChanged(view: NestedScrollView, current: Int, previous: Int) {
        val fragment = target as WhatsNewFragment
        // Example: scrolling from 100 to 160 gives a delta of 60, so the button shrinks;
        // scrolling back to 100 gives -60, and it extends.
        val delta = current - previous
        if (delta > 0) {
            (fragment.binding!!.actionButton as ExtendedFloatingActionButton).shrink()
            return
        }
        if (delta < 0) {
            (fragment.binding!!.actionButton as ExtendedFloatingActionButton).extend()
            return
        }
        WhatsNewFragment.Companion
    }

    /**
     * Kinds 1 and 3 to 5 build the object their builder target describes, kind 2 passes the reader
     * to a static helper of SequenceReader, and any other kind calls the target callable, letting
     * its exception propagate.
     */
    override fun get(): Any? {
        return when (kind) {
            1 -> (target as CharSequenceInputStream.Builder).get()
            2 -> SequenceReader.a(target as SequenceReader)
            3 -> (target as UncheckedBufferedReader.Builder).get()
            4 -> (target as UncheckedFilterInputStream.Builder).get()
            5 -> (target as UncheckedFilterReader.Builder).get()
            else -> (target as Functions.FailableCallable<*, *>).call()
        }
    }

    /**
     * ListenerSet calls this once per listener; kind 25 reports the target Tracks, and every other
     * kind the target MediaMetadata.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            25 -> (listener as Player.Listener).onTracksChanged(target as Tracks)
            else -> (listener as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
        }
    }

    /**
     * Forwards the downloader and the three cache progress counts, unchanged, to a static helper
     * of ProgressiveDownloader.
     */
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        ProgressiveDownloader.a(target as ProgressiveDownloader, requestLength, bytesCached, newBytesCached)
    }

    /**
     * Forwards the download manager, the watcher and its new requirement flags to a static helper
     * of DownloadManager.
     */
    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, i: Int) {
        DownloadManager.b(target as DownloadManager, requirementsWatcher, i)
    }

    /**
     * Ignores the command arguments and returns the helper's Boolean as whether the command was
     * handled.
     */
    override fun perform(view: View, arguments: ViewCommandArguments): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view)
    }

    /**
     * Runs the target script in the given Rhino context, using as scope the global object
     * ScriptRuntime.getGlobal gives for that context, and returns the script's result.
     */
    override fun run(context: Context): Any? {
        return (target as Script).exec(context, ScriptRuntime.getGlobal(context))
    }

    /**
     * Ignores the earlier task's result and returns an already completed task holding the target
     * payload, so this continuation adds no wait.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult(target as TaskPayload)
    }

    /**
     * Runs after a batch of changes: the flags become a Player.Events set, passed with the target
     * player to onEvents.
     */
    override fun invoke(listener: Any, flags: FlagSet) {
        (listener as Player.Listener).onEvents(target as SimpleBasePlayer, Player.Events(flags))
    }

    // --- Default interface methods, routed through the library helpers ---
    override fun andThen(after: Consumer<in Any?>): IOConsumer<Any?> {
        // The composed consumer runs this object's apply, with its kind dispatch, and then hands
        // the result to after.
        return super<IOFunction>.andThen(after)
    }

    override fun andThen(after: IOConsumer<in Any?>): IOConsumer<Any?> {
        return super<IOFunction>.andThen(after)
    }

    override fun <V> andThen(after: Function<in Any?, out V>): IOFunction<Any?, V> {
        return super<IOFunction>.andThen(after)
    }

    /**
     * The composed function applies this object first and feeds its output to after.
     */
    override fun <V> andThen(after: IOFunction<in Any?, out V>): IOFunction<Any?, V> {
        return super<IOFunction>.andThen(after)
    }

    /**
     * The combined consumer runs accept on this object's stream target first, then after with the
     * same three arguments.
     */
    override fun andThen(after: IOTriConsumer<in Any?, in Any?, in Any?>): IOTriConsumer<Any?, Any?, Any?> {
        return super<IOTriConsumer>.andThen(after)
    }

    /**
     * The composed function runs before first and passes its output to apply.
     */
    override fun <V> compose(before: Function<in V, out Any?>): IOFunction<V, Any?> {
        return super<IOFunction>.compose(before)
    }

    override fun <V> compose(before: IOFunction<in V, out Any?>): IOFunction<V, Any?> {
        return super<IOFunction>.compose(before)
    }

    /**
     * The resulting supplier calls before's get and passes that value to apply.
     */
    override fun compose(before: Supplier<out Any?>): IOSupplier<Any?> {
        return super<IOFunction>.compose(before)
    }

    override fun compose(before: IOSupplier<out Any?>): IOSupplier<Any?> {
        return super<IOFunction>.compose(before)
    }

    /**
     * The returned Function calls apply and rethrows any IOException as UncheckedIOException.
     */
    override fun asFunction(): Function<Any?, Any?> {
        return super<IOFunction>.asFunction()
    }
}
