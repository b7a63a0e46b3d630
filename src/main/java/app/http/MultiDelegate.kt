/*
 * Wraps one untyped delegate, fixed by the constructor, and gives it several unrelated roles that
 * each cast the delegate to their own type: calendar time spans, jsoup text gathering into a
 * StringBuilder, big-endian and bulk reads from an InputStream, content-provider queries, a
 * session flag read from metadata, a three-slot recent list, and forwarding to UCropActivity,
 * RecyclerView and analytics objects. The delegate is the only shared state and is never
 * reassigned. A method works only when the delegate holds the type it casts to; otherwise the cast
 * throws ClassCastException. The time properties build on millisOfDay and millisSinceMonthStart.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.http

import android.content.ContentProviderClient
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo as HolderBounds
import app.media.MediaManager
import app.provider.ValueProvider
import com.google.android.gms.tasks.Task
import com.yalantis.ucrop.UCropActivity
import zg.p_2
import crash.TaskAwait
import crash.UncaughtExceptionTask
import java.io.InputStream
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Objects
import java.util.concurrent.TimeoutException
import app.crashlytics.session.BitrateComparator
import settings.SettingsSource
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Element as Element2
import org.jsoup.nodes.Node as ClassRef
import org.jsoup.nodes.TextNode as LookupKey

class MultiDelegate : select.TreeVisitor, text2.ProviderQuery, widget.WheelScrollListener, image.HeaderReader,supply.InstanceSupplier, analytics.AppEventLogger {
    /**
     * Set once by whichever constructor ran; every member reads it through a cast.
     */
    @JvmField
    val delegate: Any?

    /** The play queue's interface, for the queue header that this delegate serves (app.core.PlaylistTab). */
    @JvmField
    var target: Any? = null

    constructor(kind: Int) {
        // Kind 10 gives the three-slot array that pushRecent shifts; any other kind gives the
        // current Calendar that the time properties read.
        when (kind) {
            10 -> delegate =arrayOfNulls<MediaManager>(3)
            else -> delegate =Calendar.getInstance()
        }
    }

    constructor(context: Context, kind: Int) {
        when (kind) {
            // Kind 15 reads the app's manifest metadata, falling back to Bundle.EMPTY when there
            // is none, so sessionsEnabledFlag always gets a non-null Bundle.
            15 -> delegate =context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            ).metaData ?: Bundle.EMPTY
            else -> delegate =app.wrap.ContextHelper(context)
        }
    }

    constructor(transportFactoryProvider: ValueProvider) {
        delegate = transportFactoryProvider
    }

    constructor(context: Context, uri: Uri) {
        // May be null when no provider matches the uri; close and queryProvider both allow for
        // that.
        delegate =
            context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    override fun hideOverlay() {
        (delegate as UCropActivity).t.m(true)
    }

    override fun apply() = delegate as core.Instance


    /**
     * Big-endian: the first byte read is the high one, so bytes 0x12 then 0x34 give 0x1234. Either
     * read can throw StreamEndException at end of stream.
     */
    override fun readUnsignedShort(): Int = readUnsignedByte().toInt() shl 8 or readUnsignedByte().toInt()

    override fun appendSeparator(
        index: Int,
        node: ClassRef
    ) {
        // Run per node with the shared builder; adds a space after a block element only when
        // inline content follows it, so text on both sides does not run together.
        val builder = delegate as StringBuilder
        if (node is Element2) {
            val next= node.nextSibling()
            // only a block-level tag can add a space after it
            if (node.isBlock) {
                if ((next is LookupKey || (next is Element2 && !next.isBlock)) && !builder.endsWith(" ")
                ) {
                    builder.append(' ')
                }
            }
        }
    }

    override fun close() {
        (delegate as ContentProviderClient?)?.release()
    }

    override fun queryProvider(
        uri: Uri,
        projection: Array<String>,
        selectionArgs: Array<String>
    ): Cursor? {
        // A null client, or a RemoteException from a provider that died, both give a null cursor
        // rather than an error.
        val client =delegate as ContentProviderClient?
                ?: return null
        return try {
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (ignore: RemoteException) {
            null
        }
    }

    override fun resetAnimation() {
        (delegate as UCropActivity).t.f()
    }

    override fun appendNode(
        index: Int,
        node: ClassRef
    ) {
        val builder = (delegate as StringBuilder)
        if (node is LookupKey) {
            // Passing whether the builder already ends in a space lets leading whitespace be
            // dropped, so runs of whitespace across nodes become one space.
            StringUtil.appendNormalisedWhitespace(builder, node.wholeText, builder.endsWith(" "))
        } else if (node is Element2 && builder.length > 0) {
            if (node.isBlock || node.normalName() == "br") {
                if (!builder.endsWith(" ")) {
                    builder.append(' ')
                }
            }
        }
    }

    override fun logAppEvent(bundle: Bundle) {
       (delegate as measurement.EventConnector).logEvent("clx", "_ae", bundle)
    }

    override fun setProgress(progress: Float) {
        val currentTimeLine = progress / 42f
        (delegate as UCropActivity).t.j(currentTimeLine)
    }

    /**
     * Example: day 3 at 01:00:00.000 gives 2 * 86 400 000 + 3 600 000 = 176 400 000.
     */
    val millisSinceMonthStart: Long
        get() = millisOfDay + ((delegate as Calendar).get(Calendar.DAY_OF_MONTH) - 1) * 24 * 60 * 60 * 1000L

    override fun readFully(
        length: Int,
        buffer: ByteArray
    ): Int {
        // Loops because one read may return fewer bytes than asked for; stops at end of stream.
        var index = 0
        var read = 0
        val inputStream = (delegate as InputStream)
        while (index < length) {
            read = inputStream.read(buffer, index, length - index)
            if (read == -1) {
                break
            }
            index += read
        }
        // Partial data is returned as its count; only a stream that ends before any byte is read
        // throws. A length of 0 or less returns 0.
        return when {
            index != 0 -> index
            read == -1 -> throw image.StreamEndException()
            else -> index
        }
    }

    val millisOfPrevThreeMonths: Long
        get() {
            var millis = millisSinceMonthStart
            val calendar = (delegate as Calendar)
            var monthOfYear = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            // Adds the lengths of the three months before the current one, each taken from a
            // GregorianCalendar built with the current YEAR even after the month wraps from 0 to
            // 11.
            for (i in 0..2) {
                if (--monthOfYear < 0) {
                    monthOfYear = 11
                }
                val prevMonth = GregorianCalendar(year, monthOfYear, 1)
                millis += (prevMonth.getActualMaximum(Calendar.DAY_OF_MONTH) * 24 * 60 * 60 * 1000L)
            }
            return millis
        }

    val millisOfDay: Long
        get() {
            val calendar = delegate as Calendar
            return calendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000L +
                    calendar.get(Calendar.MINUTE) * 60 * 1000L +
                    calendar.get(Calendar.SECOND) * 1000 +
                    calendar.get(Calendar.MILLISECOND)
        }

    override fun readUnsignedByte(): Short {
        val readByte: Int = (delegate as InputStream).read()
        // A single byte is returned as 0 to 255, so callers never see a sign-extended value.
        if (readByte == -1) throw image.StreamEndException()
        return readByte.toShort()
    }

    val millisOfWeek: Long
        get() {
            // Example: first day Monday (2), today Sunday (1): (1 - 2 + 7) % 7 = 6 days added.
            var millis = millisOfDay
            val calendar = delegate as Calendar
            // DAY_OF_WEEK and firstDayOfWeek are both 1-based, so their difference wraps by 7 to
            // count the days since the week began; a zero result adds no days.
            val daysThisWeek = (calendar.get(Calendar.DAY_OF_WEEK) -
                    calendar.firstDayOfWeek + 7) % 7
            if (daysThisWeek > 0) {
                millis += daysThisWeek * 24 * 60 * 60 * 1000L
            }
            return millis
        }

    val millisOfYear: Long
        get() {
            var millis = millisSinceMonthStart
            val calendar = (delegate as Calendar)
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            // Adds each full month before the current one in this year; in March it adds February
            // and January, with leap years handled by getActualMaximum.
            for (m in month - 1 downTo 0) {
                val prevMonth = GregorianCalendar(year, m, 1)
                millis += (prevMonth.getActualMaximum(Calendar.DAY_OF_MONTH) * 24 * 60 * 60 * 1000L)
            }
            return millis
        }

    /**
     * Returns the sessions enabled flag in settings options.
     *
     *
     * If the value is true then Firebase Sessions are enabled for collect/send. If false, then
     * Firebase Sessions are disabled.
     *
     * @return the sessions enabled flag value, or null if the flag has not been configured.
     */
    val sessionsEnabledFlag: Boolean?
        get() {
            val opt = delegate as Bundle
            if (opt.containsKey("firebase_sessions_enabled")) {
                return opt.getBoolean("firebase_sessions_enabled")
            }
            return null
        }

    /** Log session lifecycle events to transport.  */
     fun publishSessionEvent(sessionEvent: BitrateComparator) {
        // The TransportFactory is fetched from the provider on every call, then the event is sent
        // JSON-encoded through EventTransform.
        val transport = (delegate as ValueProvider).get() as com.google.android.datatransport.TransportFactory
        transport
            .getTransport("FIREBASE_APPQUALITY_SESSION", BitrateComparator::class.java,
                com.google.android.datatransport.Encoding.of("json"), encode.EventTransform(this, 1))
            .schedule(com.google.android.datatransport.Event.ofData(sessionEvent),
                callback.IndexedCallback(14))
    }

    fun hideView(view: View) {
        // A detached view is left as is, but the state callback is notified either way.
        if (view.getParent() != null) {
            view.visibility = View.GONE
        }
       (delegate as ui.StateCallback).onStateChanged(0)
    }

    /** Call this method to notify of an uncaught exception.  */
     fun recordUncaughtException(
        controller: SettingsSource,
        thread: Thread,
        toThrow: Throwable
    ) {
        val thisController = delegate as p_2
        // Locking the controller makes concurrent uncaught exceptions wait their turn.
        synchronized(thisController) {
            Objects.toString(toThrow)
            thread.name
            Log.isLoggable(TAG, Log.DEBUG)
            val task: Task<*> = thisController.worker.submit(
                UncaughtExceptionTask(thisController, System.currentTimeMillis(), toThrow, thread, controller)
            )
            // Blocks this thread until the submitted task finishes; a timeout or any other
            // exception is logged and not rethrown.
            try {
                TaskAwait.await(task)
            } catch (e: TimeoutException) {
                Log.e(TAG, "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e(TAG, "Error handling uncaught exception", e)
            }
        }
    }


    private val TAG = "FirebaseCrashlytics"
    override fun skip(n: Long): Long {
        val inputStream =(delegate as InputStream)
        if (n <= 0) {
            return 0
        }
        var remaining = n
        // skip may return 0 before the stream's end, so a single read() checks for more data and
        // counts as one skipped byte; the loop stops only at end of stream. The result is the
        // number actually skipped, at most n.
        while (remaining > 0) {
            var skipped = inputStream.skip(remaining)
            if (skipped <= 0) {
                if (inputStream.read() != -1) {
                    skipped = 1
                } else {
                    break
                }
            }
            remaining -= skipped
        }
        return n - remaining
    }

    fun animateAppearance(
        viewHolder: RecyclerView.ViewHolder,
        preLayoutInfo: HolderBounds?,
        postLayoutInfo: HolderBounds
    ) {
        val recyclerView =delegate as RecyclerView
        // Kept out of the recycle pool while its animation runs.
        viewHolder.setIsRecyclable(false)
        // A view with a pre-layout position that changed slides from old to new; otherwise it
        // animates in as an add.
        val animationType: Boolean = if (preLayoutInfo != null && (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top)
        ) {
            (recyclerView.itemAnimator as SimpleItemAnimator).animateMove(
                viewHolder, preLayoutInfo.left, preLayoutInfo.top,
                postLayoutInfo.left, postLayoutInfo.top
            )
        } else {
            (recyclerView.itemAnimator as SimpleItemAnimator).animateAdd(viewHolder)
            true
        }
        // Pending animations start on the next animation frame, after layout is done.
        if (animationType) recyclerView.postOnAnimation { recyclerView.itemAnimator?.runPendingAnimations() }
    }

    /**
     * Shifts slots down by one: with [A, B, C], pushRecent(D) leaves [D, A, B] and C is dropped. A
     * null item is stored like any other.
     */
    fun pushRecent(item: MediaManager?) {
        var tempItem: MediaManager? = item
        for (i in 0..2) {
            val items = delegate as Array<MediaManager?>
            val previous = items[i]
            items[i] = tempItem
            tempItem = previous
        }
    }

}
