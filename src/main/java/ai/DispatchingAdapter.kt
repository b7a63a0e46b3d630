/*
 * Adapts one stored object to many callback and function interfaces from Play services tasks,
 * ExoPlayer, OkHttp, Material shapes, Commons IO, jsoup, Room and AndroidX. Each interface method
 * casts source to the type it expects and hands the work to it, so a caller must pair each
 * instance with a source of that type. Only onComplete and the one- and three-argument apply
 * methods branch on kind, and every other method ignores it. A wrong pairing fails at the cast
 * with a ClassCastException when the method runs, not at construction.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ai

import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.legacy.content.WakefulBroadcastReceiver
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.core.AppHelper
import app.core.CallableTask
import app.core.StreamDao
import code.neon.app.musicplayer.fragments.player.gradient.GradientPlayerFragment
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.Type
import java.net.URL
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import okhttp3.Call
import okhttp3.EventListener
import org.apache.commons.io.function.IOPredicate
import org.apache.commons.io.function.IOSupplier
import org.apache.commons.io.function.IOTriFunction
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream
import org.apache.commons.lang3.reflect.Typed
import kotlinx.coroutines.Deferred
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor
import reactive.Scheduler
import streams.QueryStream
import utils.showToast

// Shared callback object: [kind] selects which operation runs and [source] is the object it works on.
class DispatchingAdapter : Continuation<Any?, Any?>, OnCompleteListener<Any?>, Typed<Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory, EventListener.Factory, ShapeAppearanceModel.CornerSizeUnaryOperator,
    BinarySearchSeeker.SeekTimestampConverter, IOSupplier<Any?>, IOTriFunction<Any?, Any?, Any?, Any?>,
    com.google.common.base.Function<Any?, Any?>, OnApplyWindowInsetsListener,
    functions.Function, NodeVisitor, CallbackToFutureAdapter.Resolver<Any?>,
    OnSuccessListener<Any?>, OnFailureListener, IOPredicate<Any?> {

    /**
     * onComplete checks for 1 and 2, the three-argument apply checks for 14, and the one-argument
     * apply checks for 15 and 22. Any other value falls to that method's else branch.
     */
    val kind: Int
    /**
     * Set once in the constructor. The type it must have depends on which interface method the
     * caller will invoke.
     */
    val source: Any?

    constructor(source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    /**
     * Runs one action when the task finishes, whatever its outcome. Kind 1 releases the wake lock
     * held for the intent, and kind 2 completes the source with null, which does nothing if the
     * source is already complete. Any other kind cancels the scheduled future without interrupting
     * it if it is running.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            1 -> WakefulBroadcastReceiver.completeWakefulIntent(source as Intent)
            2 -> (source as TaskCompletionSource<Any?>).trySetResult(null)
            else -> (source as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * The exception is not used; source must be a context for the fixed toast.
     */
    override fun onFailure(e: Exception) {
        showToast(source as android.content.Context, 0, "Language download failed.")
    }

    /**
     * Passes the success value to the function held in source and drops its return value.
     */
    override fun onSuccess(obj: Any?) {
        @Suppress("UNCHECKED_CAST")
        (source as (Any?) -> Any?).invoke(obj)
    }

    /**
     * Inverts the wrapped predicate's answer. An IOException thrown by that predicate passes
     * through unchanged.
     */
    override fun test(obj: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        return !(source as IOPredicate<Any?>).test(obj)
    }

    /**
     * Nothing happens after a node's children are visited, because all text is collected in head.
     */
    override fun tail(node: Node, index: Int) {}

    override fun apply(cornerSize: CornerSize): CornerSize {
        // The bounds come from source on every call, so one instance converts corners for a single
        // rectangle.
        val bounds = source as RectF
        // A RelativeCornerSize passes through unchanged. Any other size is divided by the shorter side of the
        // bounds. For example, 20 on 100 × 200 bounds gives 0.2.
        if (cornerSize is RelativeCornerSize) {
            return cornerSize
        }
        return RelativeCornerSize(cornerSize.getCornerSize(bounds) / Math.min(bounds.width(), bounds.height()))
    }

    /**
     * Reads up to length bytes into buffer at offset. Kind 14 reads from an input stream and any
     * other kind from a random-access file. The count comes back boxed, with -1 at end of stream.
     */
    override fun apply(buffer: Any?, offset: Any?, length: Any?): Any? {
        val read: Int = when (kind) {
            14 -> (source as InputStream).read(buffer as ByteArray, offset as Int, length as Int)
            else -> (source as RandomAccessFile).read(buffer as ByteArray, offset as Int, length as Int)
        }
        return read
    }

    /**
     * Ties the completer to the deferred's end. The returned string only labels the future in its
     * toString.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val deferred = source as Deferred<Any?>
        // The completer takes the deferred's value, its cancellation or its failure once it ends.
        deferred.invokeOnCompletion { cause ->
            when (cause) {
                // getCompleted is valid here because a null cause means the deferred finished
                // normally.
                null -> completer.set(deferred.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        return "Deferred.asListenableFuture"
    }

    /**
     * Returns the same listener for every call, so that listener receives events from all calls.
     */
    override fun create(call: Call): EventListener {
        return source as EventListener
    }

    /**
     * Ignores source. Each adaptive selection becomes a random one over the same group, tracks and
     * type, using a new unseeded Random.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection(definition.group, definition.tracks, definition.type, java.util.Random())
    }

    /**
     * Appends the raw content of text, data and comment nodes in document order. Elements add
     * nothing themselves; only their descendants do. wholeText keeps whitespace as it stands.
     */
    override fun head(node: Node, index: Int) {
        val builder = source as StringBuilder
        if (node is TextNode) {
            builder.append(node.wholeText)
            return
        }
        if (node is DataNode) {
            builder.append(node.wholeData)
            return
        }
        if (node is Comment) {
            builder.append(node.data)
        }
    }

    /**
     * Opens a new stream on each call, and the caller must close it.
     */
    override fun get(): Any? {
        return (source as URL).openStream()
    }

    override fun getType(): Type {
        return source as Type
    }

    /**
     * Stores the navigation-bar bottom inset on the fragment and pads the view's bottom by it,
     * keeping the other three paddings. The insets are returned unconsumed, so child views still
     * receive them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = source as GradientPlayerFragment
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        fragment.bottomInset = bottomInset
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomInset)
        return insets
    }

    /**
     * Turns a registration reply bundle into a string or an IOException, checking registration_id,
     * then unregistered, then error. For example, error RST throws INSTANCE_ID_RESET, and a bundle
     * with none of these keys throws SERVICE_NOT_AVAILABLE. getResult rethrows a task failure of
     * type IOException as it is.
     */
    override fun then(task: Task<Any?>): Any? {
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        result.toString()
        Throwable()
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * The seeker searches by sample number, so the stream metadata converts the microsecond time
     * into one.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (source as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Kind 15 ignores the argument and returns source. Kind 22 upserts a row built from obj and
     * returns its id. Any other kind returns an observable query for one stream's state row.
     */
    override fun apply(obj: Any?): Any? {
        when (kind) {
            15 -> return source as UnsynchronizedByteArrayOutputStream
            22 -> {
                val request = source as StreamDao
                val item = obj as ps.k?
                val dao = request
                val entity = StreamDao.row(item)
                val database = dao.database
                // endTransaction in finally rolls back unless setTransactionSuccessful was
                // reached. A failing upsert therefore leaves no write, and its exception
                // propagates.
                database.beginTransaction()
                val id: Long
                try {
                    id = dao.upsert(entity)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return id
            }
            else -> {
                val dao = source as AppHelper
                val streamId = obj as Long
                // The statement has one bind argument, filled next with the stream id.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM stream_state WHERE stream_id = ?", 1)
                query.bindLong(1, streamId)
                val database = dao.ref as RoomDatabase
                val tables = arrayOf("stream_state")
                val callable = CallableTask(0, dao, query)
                val queryExecutor = database.queryExecutor
                val scheduler = Scheduler(queryExecutor)
                // The query runs on a scheduler built from the database's query executor, when
                // subscribed to and again on each change of the table.
                return QueryStream(database, tables, callable, scheduler)
            }
        }
    }

}
