/*
 * Wrapper holds one untyped target, chosen by the constructor, and each method casts that target
 * to the type it needs, so an instance only works with the methods that match how it was built.
 * The constructors open a disk cache in a directory, build a keyboard controller for a view, make
 * an empty pool deque or a 4-byte buffer, or store whatever object is passed. The cache methods
 * hash keys through hashKey before reading or writing the one text value of an entry. The
 * Subscriber methods drive a MediaController from list events, asking for one event at a time. The
 * other methods adapt an error, a task result, a provider, an event code list or a color to the
 * interfaces the class implements.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.wrap

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import app.extractor.TimedEvent
import app.files.ActionConsumer
import app.list.event.Event
import app.list.event.EventType
import app.list.event.MoveEvent
import app.list.event.RemoveEvent
import app.list.event.ReorderEvent
import com.bumptech.glide.load.Option.CacheKeyUpdater as KeyUpdater
import code.neon.app.musicplayer.App
import androidx.core.graphics.ColorUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import androidx.core.view.SoftwareKeyboardControllerCompat
import registry.ServiceRegistry as ComponentContainer
import com.bumptech.glide.disklrucache.DiskLruCache
import func.Mapper
import javax.inject.Provider as InstanceSource
import logging.LogTag
import notification.NotificationLite as NotificationValues
import playback.MediaController
import javax.inject.Provider as ValueProvider
import queue.MediaSource
import functions.ValueConsumer
import androidx.activity.result.ActivityResult as ParcelableIntentHolder
import androidx.activity.result.ActivityResultCallback as ResultCallback
import signal.AppContainer
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import text.Strings
import app.gif.PoolItem
import app.media3.AppConstants as RequestTimings
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque

class Wrapper : ValueConsumer<Throwable>, ResultCallback<ParcelableIntentHolder>, ValueProvider<String>,
    Continuation<Bundle, String>, KeyUpdater<Int>, Mapper<TimedEvent, Boolean>, Subscriber<Event> {

    /**
     * Set by the constructors or directly through the field; every method that uses it casts it to
     * its own expected type.
     */
    @JvmField
    var target: Any? = null

    /** The wrapped object as TaskRunnable kind 11 reads it (its future). */
    val delegate: Any?
        get() = target

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * The two 1 arguments are the app version and the value count, so each entry holds exactly one
     * value, at index 0, which readEntry and writeEntry both use.
     */
    @Throws(IOException::class)
    constructor(directory: File) {
        Strings.lookup(-2902085110008948L)
        Strings.lookup(-2902102289878132L)
        // 31457280 bytes is 30 × 1024 × 1024, a 30 MiB cap.
        val maxSize = 31457280L
        // Glide's disk cache rejects a size of zero or below, keeps a leftover backup journal
        // only when the main one is missing, and starts empty over a corrupt journal.
        target = DiskLruCache.open(directory, 1, 1, maxSize)
    }

    constructor(v: View) {
        // The keyboard controller picks its own implementation for the running SDK.
        target = SoftwareKeyboardControllerCompat(v)
    }

    /**
     * Kind 16 gives the empty deque that recycle fills; every other kind gives the 4-byte buffer
     * that update uses to encode its Int.
     */
    constructor(kind: Int) {
        when (kind) {
            16 -> target = ArrayDeque<PoolItem>(0)
            else -> target = ByteBuffer.allocate(4)
        }
    }

    /**
     * Leaves target null, so it must be assigned through the field before any method that casts it
     * is called.
     */
    constructor()

    override fun accept(th: Throwable?) {
        @Suppress("UNCHECKED_CAST")
        val consumer = target as ValueConsumer<AppContainer>
        // A null error is rejected with this message before anything reaches the wrapped consumer.
        java.util.Objects.requireNonNull(th, "error is null")
        consumer.accept(AppContainer(NotificationValues.error(th)))
    }

    /**
     * The digest receives the key bytes first and then the value's four bytes in the buffer's
     * default big-endian order, so a value of 1 adds 00 00 00 01.
     */
    override fun update(keyBytes: ByteArray, value: Int, digest: MessageDigest) {
        if (value == null) {
            return
        }
        digest.update(keyBytes)
        val buffer = target as ByteBuffer
        // The shared buffer is locked because rewinding and putInt both change its position.
        // Without the rewind, a second putInt would start at position 4 and overflow the 4-byte
        // buffer.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putInt(value).array())
        }
    }

    /**
     * This method and onComplete do nothing, so terminal signals from upstream leave the
     * controller unchanged.
     */
    override fun onError(t: Throwable) {
    }

    override fun onComplete() {
    }

    override fun onNext(e: Event) {
        val c = target as MediaController
        // On a released session only the player's notification is cancelled. The return skips the
        // request(1) at the end, so no further events are asked for.
        if (c.session.isReleased()) {
            val mp = c.player
            LogTag.value
            mp.notifier.cancel()
            return
        }
        when (e.type()) {
            EventType.PLAY, EventType.PLAY_SHUFFLED -> {
                LogTag.value
                val started = c.started
                // Once started is set, a play only prepares again. The first play stops a running
                // player, installs a fresh MediaSource, sets the flag and then prepares.
                if (started.get()) {
                    c.prepare()
                } else {
                    val mp = c.player
                    if (!mp.isStopped()) {
                        mp.currentItem = null
                        mp.nextItem = null
                        mp.engine.stop()
                        mp.active = false
                        mp.notifyState(123)
                    }
                    c.queue = MediaSource()
                    started.set(true)
                    c.prepare()
                }
            }
            EventType.ADD -> c.prepare()
            EventType.CLEAR -> c.reset()
            EventType.REMOVE -> {
                val mediaSource = c.queue
                val position = (e as RemoveEvent).removedPosition()
                synchronized(mediaSource) {
                    // Out-of-range positions are ignored. With three sources, position 3 or -1
                    // removes nothing.
                    if (position >= 0 && position < mediaSource.sources.size) {
                        mediaSource.sources.removeMediaSource(position)
                    }
                }
            }
            EventType.MOVE -> {
                val moveEvent = e as MoveEvent
                c.queue.move(moveEvent.fromPosition(), moveEvent.toPosition())
            }
            EventType.REORDER -> {
                val reorderEvent = e as ReorderEvent
                c.queue.move(reorderEvent.fromSelectedIndex, reorderEvent.toSelectedIndex)
            }
            else -> {
            }
        }

        // Plays, clears and reorders notify observers of a changed queue. Every other type,
        // including unhandled ones, pushes the current time into updates.
        when (e.type()) {
            EventType.PLAY, EventType.PLAY_SHUFFLED, EventType.CLEAR, EventType.REORDER -> c.notifyChanged()
            else -> c.updates.onNext(System.currentTimeMillis())
        }

        // Only edits to the list contents refresh the player and dispatch to its listeners.
        when (e.type()) {
            EventType.ADD, EventType.REMOVE, EventType.MOVE, EventType.REORDER -> {
                val mp = c.player
                mp.refresh()
                mp.listeners.dispatch(ActionConsumer(7))
            }
            else -> {
            }
        }

        // Each handled event saves and publishes the session and then requests exactly one more
        // event. Together with onSubscribe's first request, this keeps delivery to one event at a
        // time.
        val session = c.session
        session.save()
        session.publish()
        c.subscription.request(1L)
    }

    override fun onSubscribe(s: Subscription) {
        val c = target as MediaController
        // The previous subscription is cancelled before it is replaced, so only the newest
        // upstream feeds the controller.
        c.subscription.cancel()
        c.subscription = s
        s.request(1L)
    }

    /**
     * Data and header are cleared so pooled items keep no references; the method is synchronized
     * because the deque is not thread-safe.
     */
    @Synchronized
    fun recycle(poolItem: PoolItem) {
        poolItem.data = null
        poolItem.header = null

        @Suppress("UNCHECKED_CAST")
        (target as ArrayDeque<PoolItem>).offer(poolItem)
    }

    /**
     * Entries are looked up by the hash of the url, matching writeEntry. The result is null when
     * no entry exists for that hash.
     */
    @Throws(IOException::class)
    fun readEntry(url: String): String? {
        // The entry's one value is read as text.
        return (target as DiskLruCache).get(hashKey(url))?.getString(0)
    }

    @Throws(IOException::class)
    fun writeEntry(key: String, value: String) {
        val cache = target as DiskLruCache
        // edit gives null while another edit of the same entry is open, and the write is then
        // skipped silently.
        val editor = cache.edit(hashKey(key)) ?: return
        try {
            editor.getFile(0).writeBytes(value.toByteArray(charset(Strings.decode(-2902128059681908L, Strings.table))))
            // A failed edit is dropped with its entry, so readers never see a partially written
            // value.
            editor.commit()
        } finally {
            // If writing or committing throws, the edit is aborted so the entry is not left locked
            // for later edits.
            editor.abortUnlessCommitted()
        }
    }

    /**
     * The target must be a ComponentContainer; the looked-up component is cast to RequestTimings.
     */
    fun getComponent(): RequestTimings {
        return (target as ComponentContainer).get(RequestTimings::class.java) as RequestTimings
    }

    /**
     * Linear scan of the wrapped codes. An empty array always gives false.
     */
    override fun call(timedEvent: TimedEvent): Boolean {
        for (code in target as IntArray) {
            if (timedEvent.code == code) {
                return true
            }
        }
        return false
    }

    // The fragment manager's own activity-result callback (its private launch records and store) is the
    // fragment library's, which runs its own copy: dropped as a library copy.
    override fun onActivityResult(parcelableIntentHolder: ParcelableIntentHolder) {
    }

    /**
     * Values are only put on the editor; nothing here applies or commits it.
     */
    fun saveThemeColor(context: App, @ColorInt color: Int) {
        // Get the preferences.
        val editor = target as SharedPreferences.Editor
        val table = Strings.table
        var adjusted = color
        // Calculate the color's relative luminance.
        val relativeLuminance = (0.299 * Color.red(adjusted)
                + 0.587 * Color.green(adjusted)
                + 0.114 * Color.blue(adjusted)) / 255
        val totalDifference = 1 - relativeLuminance
        if (totalDifference < 0.4) {
            // Light color: darken it until it contrasts with white.
            editor.putInt(Strings.decode(-6096036498548L, table), adjusted)
            val key = Strings.decode(-6186230811764L, table)
            // Each pass lowers HSL lightness by 0.1, from 0.5 to 0.4, 0.3 and so on, until the
            // contrast with white exceeds 3.0. The clamp at 0 reaches black, whose contrast with
            // white is 21, so the loop ends.
            while (ColorUtils.calculateContrast(adjusted, Color.WHITE) <= 3.0) {
                // Adjust theme color.
                val hsl = FloatArray(3)
                ColorUtils.RGBToHSL(Color.red(adjusted),
                        Color.green(adjusted), Color.blue(adjusted), hsl)
                hsl[2] = (hsl[2] - 0.1f).coerceIn(0.0f, 1.0f)
                adjusted = ColorUtils.HSLToColor(hsl)
            }
            editor.putInt(key, adjusted)
        } else {
            // Dark color: lighten it until it contrasts with the reference color.
            editor.putInt(Strings.decode(-6280720092276L, table), adjusted)
            val key = Strings.decode(-6375209372788L, table)
            val surface = Color.parseColor(Strings.decode(-6465403686004L, table))
            while (ColorUtils.calculateContrast(adjusted, surface) <= 3.0) {
                // Adjust theme color.
                val hsl = FloatArray(3)
                ColorUtils.RGBToHSL(Color.red(adjusted),
                        Color.green(adjusted), Color.blue(adjusted), hsl)
                // Lightness rises by 0.1 per pass and is clamped at 1, until the contrast with the
                // parsed surface color exceeds 3.0.
                hsl[2] = (hsl[2] + 0.1f).coerceIn(0.0f, 1.0f)
                adjusted = ColorUtils.HSLToColor(hsl)
            }
            editor.putInt(key, adjusted)
        }
    }

    @Throws(IOException::class)
    override fun then(task: Task<Bundle>): String {
        // An IOException from the task is rethrown as is. A null bundle is then reported as
        // SERVICE_NOT_AVAILABLE.
        val response: BaseBundle? = task.getResult(IOException::class.java)
        if (response == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Keys are checked in order: registration_id, then unregistered, then error. "RST" maps to
        // INSTANCE_ID_RESET, any other error text becomes the message, and a bundle with none of
        // these keys gives SERVICE_NOT_AVAILABLE.
        val token = response.getString("registration_id")
        if (token != null) {
            return token
        }
        val unregistered = response.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = response.getString("error")
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        } else if (error != null) {
            throw IOException(error)
        } else {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
    }

    override fun get(): String {
        // The provided object must be a Context. A null package name raises the exception below
        // instead of being returned.
        val packageName: String? = ((target as InstanceSource<*>).get() as Context).packageName
        if (packageName != null) {
            return packageName
        } else {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    companion object {

        /**
         * The digest is read as a positive BigInteger and printed in hex, so leading zero bytes
         * are dropped and the key length can vary. A digest starting 0x0A gives a key starting
         * with "a". If the algorithm is unavailable, the key is returned unchanged.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun hashKey(key: String): String {
            var result = key
            try {
                val table = Strings.table
                val md = MessageDigest.getInstance(Strings.decode(-2902153829485684L, table))
                md.update(key.toByteArray(charset(Strings.decode(-2902171009354868L, table))))
                val digest = md.digest()
                result = BigInteger(1, digest).toString(16)
            } catch (e: NoSuchAlgorithmException) {
                // Falls back to the unhashed key.
            }
            return result
        }
    }
}
