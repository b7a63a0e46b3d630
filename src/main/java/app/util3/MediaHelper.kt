/*
 * Bundles many small, unrelated callback implementations into one open class. The kind value
 * passed to the constructor picks the behaviour in create, construct, transformPage and toString,
 * while every other method acts the same for every kind. The companion holds static helpers that
 * file a URL entry under a pattern key, build a fixed one-hour cache policy, derive per-artist
 * file names, and lazily create a shared store. Instance state is only kind; the widget and store
 * singletons live in fields of their own classes.
 */
package app.util3

import app.function.Consumer2 as ErrorAction
import analytics.EventLogger
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import app.browser.ShareDialogController
import app.pager.PageTransformer
import app.sync.MessageDigestHasher
import app.webintercept.ResourceEntry
import app.webintercept.WebInterceptor
import cache.CacheConfig
import cache.CachePolicy
import cache.PolicyParser
import code.neon.app.musicplayer.App
import code.neon.app.musicplayer.appwidgets.AppWidgetSmall
import code.neon.app.musicplayer.model.Artist
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.shape.ShapePath
import config.ConfigFlags
import com.google.gson.internal.ObjectConstructor as ContainerFactory
import crash.StackTraceTrimmer
import decode.DecodeCallbacks
import errors.WrappedException
import events.Consumer2
import java.util.function.Predicate
import hooks.Hook
import app.extractor.HttpClientHolder2
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import legacy.LegacyHandler
import listeners.Listener
import org.json.JSONObject
import pools.ObjectFactory
import reports.ReportComponent
import request.RequestContext
import strings.StringDecoder
import dg.FadeModeResult
import transition.ColorUtils
import transition.FadeEvaluator
import ui.style.AppDataStore

// kind selects which of the combined behaviours an instance provides.
open class MediaHelper(@JvmField val kind: Int) : ErrorAction, FadeEvaluator, PolicyParser, EventLogger, Hook, Listener,
    ContainerFactory<Any>, Consumer2, ReportComponent, PageTransformer, Predicate<Any?>, ObjectFactory, DecodeCallbacks,
    Continuation<Any?, Any?>, StackTraceTrimmer {

    /**
     * Discards both arguments and always builds kind 1.
     */
    constructor(name: String?, dialog: ShareDialogController) : this(1)

    companion object {
        // Files the URL and type under the first pattern constant the URL contains, tested in the
        // fixed order below, so a URL matching several patterns goes only under the earliest one.
        // With no match, the decoded default key is used instead, and nothing is stored when that
        // key is empty. TextUtils.isEmpty is true for null too, so url!! is reached only with
        // text.
        @JvmStatic
        fun registerEntry(url: String?, type: String?) {
            if (TextUtils.isEmpty(url)) {
                return
            }
            val entry = ResourceEntry()
                entry.url = url;
                entry.type = type;
            var id =
                StringDecoder.decode(-3095027925847156L, StringDecoder.table)
            if (url!!.contains(WebInterceptor.PRIMARY_PATTERN)) {
                id = WebInterceptor.PRIMARY_PATTERN
            } else if (url.contains(WebInterceptor.SECONDARY_PATTERN)) {
                id = WebInterceptor.SECONDARY_PATTERN
            } else if (url.contains(WebInterceptor.TERTIARY_PATTERN)) {
                id = WebInterceptor.TERTIARY_PATTERN
            } else if (url.contains(WebInterceptor.QUATERNARY_PATTERN)) {
                id = WebInterceptor.QUATERNARY_PATTERN
            } else if (url.contains(WebInterceptor.QUINARY_PATTERN)) {
                id = WebInterceptor.QUINARY_PATTERN
            } else if (url.contains(WebInterceptor.SENARY_PATTERN)) {
                id = WebInterceptor.SENARY_PATTERN
            } else if (url.contains(WebInterceptor.SEPTENARY_PATTERN)) {
                id = WebInterceptor.SEPTENARY_PATTERN
            }
            if (!TextUtils.isEmpty(id)) {
                HttpClientHolder2.instance.entries.put(id, entry);
            }
        }

        // Expiry is 3,600,000 ms, one hour, after the call; all other settings are fixed, so every
        // call gives an equal policy apart from that time.
        @JvmStatic
        fun createDefaultCache(ctx: RequestContext?): CachePolicy {
            return CachePolicy(
                System.currentTimeMillis() + 3600000,
                CacheConfig(8),
                ConfigFlags(true, false, false),
                10.0,
                1.2,
                60
            )
        }

        // Puts the artist file in a fixed subdirectory of the app files directory; App.appContext
        // must already be set, or the !! throws.
        @JvmStatic
        fun getArtistFile(artist: Artist): File {
            return File(
                File(
                    App.appContext!!.getFilesDir(),
                    StringDecoder.decode(
                        -289525223328884L,
                        StringDecoder.table
                    )
                ), getArtistFileName(artist)
            )
        }

        // Fills the decoded format with the artist id and the name after every match of the
        // decoded pattern is replaced; Locale.US keeps the formatting independent of the device
        // language.
        @JvmStatic
        fun getArtistFileName(artist: Artist): String {
            return String.format(
                Locale.US,
                StringDecoder.decode(
                    -289392079342708L,
                    StringDecoder.table
                ),
                java.lang.Long.valueOf(artist.id),
                Regex(
                    StringDecoder.decode(
                        -289327654833268L,
                        StringDecoder.table
                    )
                ).replace(artist.name, StringDecoder.decode(-289383489408116L, StringDecoder.table))
            )
        }

        // Creates the store on the first call and returns the same instance afterwards; it is
        // built from the application context, so the singleton never keeps a reference to the
        // caller's activity or service.
        @JvmStatic
        fun getInstance(ctx: Context): AppDataStore {
            if (AppDataStore.instance == null) {
                AppDataStore.instance = AppDataStore(ctx.applicationContext)
            }
            return AppDataStore.instance!!
        }
    }

    /**
     * Rethrows the received error wrapped in WrappedException with its message; null becomes a
     * NullPointerException cause with a null message, and a non-Throwable fails the cast with
     * ClassCastException.
     */
    @Throws(WrappedException::class)
    override fun call(o: Any?)
    {
        val error = o as Throwable?
        throw WrappedException(error?.message, error ?: NullPointerException())
    }

    override fun create(): Any
    {
        // Kind 13 yields a LegacyHandler and every other kind a new SHA-256 hasher; a failed
        // algorithm lookup is rethrown unchecked, so callers handle no checked exception.
        return when (kind) {
            13 -> LegacyHandler()
            else -> try {
                MessageDigestHasher(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }

    open fun onActivity(activity: Activity?) {}

    /**
     * True only when this instance is also a ClientType.
     */
    open fun isLegacy(): Boolean {
        return this is ClientType
    }

    override fun onDetach() {}

    override fun onLogCreate(bundle: Bundle?) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun accept(o: Any?) {}

    /**
     * Adds a straight line from the path's current point to (offset, 0).
     */
    open fun applyOffset(offset: Float, start: Float, end: Float, locale: ShapePath) {
        locale.lineTo(offset, 0.0f)
    }

    /**
     * Kind 2 gives a ConcurrentHashMap for use across threads, and every other kind an ArrayDeque;
     * neither container accepts null elements.
     */
    override fun construct(): Any = when (kind) {
        2 -> ConcurrentHashMap<Any, Any>()
        else -> ArrayDeque<Any>()
    }

    /**
     * Rejects every value, the opposite of AlwaysTruePredicate.
     */
    override fun test(o: Any?): Boolean { return false }

    /**
     * Both values come from the same inputs, with the end values 255 and 0 swapped between the two
     * calls; the flag is always false.
     */
    override fun createColorPair(x: Float, y: Float, z: Float): FadeModeResult {
        return FadeModeResult(
            ColorUtils.interpolate(
                y,
                z,
                x,
                255,
                0
            ), ColorUtils.interpolate(y, z, x, 0, 255), false
        )
    }

    /**
     * Only logs a failed task with its exception; the result is null whether or not the task
     * succeeded.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful()) {
            Log.e(
                "FirebaseCrashlytics",
                "Error fetching settings.",
                task.getException()
            )
        }
        return null
    }

    /**
     * Delegates to createDefaultCache, so every policy built here gets the fixed one-hour expiry.
     */
    override fun buildPolicy(ctx: RequestContext?, json: JSONObject?): CachePolicy = createDefaultCache(ctx)

    override fun transformPage(view: View, position: Float) {
        // Kind 19 handles three ranges of position; every other kind changes only pages at
        // position 0 or above.
        when (kind) {
            19 -> {
                if (position < -1) {
                    // Below -1 the page is only hidden; its other properties keep their last
                    // values.
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    // Rotates 45 degrees per unit and shifts by a third of the width; width / 3 is
                    // integer division, so width 300 at position -0.5 gives rotation -22.5 and
                    // shift -50.
                    view.rotation = 45 * position
                    view.translationX = view.width / 3 * position
                } else {
                    view.alpha = 1f
                    view.rotation = 0f
                    val scaleFactor = 0.8f
                    val offset = 40f
                    // Shrinks by 40 px per unit of position, e.g. width 400 at 0.5 gives (400 -
                    // 20) / 400 = 0.95.
                    val scale = (view.width - offset * position) / view.width
                    view.scaleX = scale
                    view.scaleY = scale
                    // X is offset by minus width times position, and y drops 32 px per unit (40 *
                    // 0.8), e.g. 16 at position 0.5.
                    view.translationX = -view.width * position
                    view.translationY = offset * scaleFactor * position
                }
            }
            else -> {
                // Example: position 1 gives scaleX 0.85, scaleY 0.9 and a y offset of -30; pages
                // below 0 keep whatever values were set before.
                if (position >= 0) {
                    view.scaleX = 0.9f - 0.05f * position
                    view.scaleY = 0.9f
                    view.translationX = -view.width * position
                    view.translationY = -30 * position
                }
            }
        }
    }

    // Keeps at most 10 repetitions of a recurring sequence of frames.
    override fun collapseRepeatedFrames(frames: Array<StackTraceElement?>): Array<StackTraceElement?>{
        // Output can never outgrow the input, because every frame is either copied once or
        // skipped.
        val result = arrayOfNulls<StackTraceElement>(frames.size)
        val length = frames.size
        val seenIndex: MutableMap<StackTraceElement?, Int> = HashMap()
        var resultIndex = 0
        var i = 0
        var cycleRepeats = 1
        while (i < length) {
            val currentFrame = frames[i]
            val firstSeen = seenIndex[currentFrame]
            var nextStartIndex = i
            var isCycle = false
            // A frame seen before marks a possible cycle from its last index up to here; the same
            // number of frames from here must match for it to count.
            if (firstSeen != null) {
                // Example: A B A B A B C. At index 2, A was last at 0, frames 0-1 equal 2-3, so
                // the block is copied and i jumps to 4; the same happens at 4, then C is copied.
                val frameCount = i - firstSeen
                // A block that would run past the end is not treated as a repeat.
                if (i + frameCount <= frames.size) {
                    var framesAreEqual = true
                    for (j in 0 until frameCount) {
                        if (frames[firstSeen + j] != frames[i + j]) {
                            framesAreEqual = false
                            break
                        }
                    }
                    if (framesAreEqual) {
                        val duplicateCount = i - firstSeen
                        // The first pass is written frame by frame with cycleRepeats at 1, so
                        // copies stop after nine repeats and ten passes are kept in all.
                        if (cycleRepeats < 10) {
                            System.arraycopy(frames, i, result, resultIndex, duplicateCount)
                            resultIndex += duplicateCount
                            cycleRepeats++
                        }
                        // Jumps past the block even when it was not copied, which is how the extra
                        // repeats are dropped.
                        nextStartIndex = i + duplicateCount - 1
                        isCycle = true
                    }
                }
            }
            if (!isCycle) {
                result[resultIndex++] = frames[i]
                // Any frame outside a cycle restarts the count for the next cycle.
                cycleRepeats = 1
            }
            // Only the current frame's index is updated; frames inside a skipped block keep their
            // older index.
            seenIndex[currentFrame] = i
            i = nextStartIndex + 1
        }
        val trimmed = result.copyOf(resultIndex)
        // When nothing was dropped, the original array itself is returned, not the copy.
        if (resultIndex < frames.size) {
            return trimmed
        } else {
            return frames
        }
    }

    @Synchronized
    open fun getAppWidget(): AppWidgetSmall {
        // Creates the shared widget on the first call and returns it afterwards; the lock held is
        // this object's monitor.
        if (AppWidgetSmall.instance == null) {
            AppWidgetSmall.instance = AppWidgetSmall()
        }
        return AppWidgetSmall.instance!!
    }

    /**
     * The span getters all return null here; they are open so subclasses can supply arrays.
     */
    open fun getSpanArray(): Array<SparseIntArray?>? {
        return null
    }

    open fun getSpanArrayFor(activity: Activity): Array<SparseIntArray?>? {
        return null
    }

    open fun getDefaultSpans(): Array<SparseIntArray?>? {
        return null
    }

    override fun onBitmap(bitmap: Bitmap?, handler: BitmapPool?) {
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 10 names itself EmptyConsumer; other kinds use the default Object string.
            10 -> "EmptyConsumer"
            else -> super.toString()
        }
    }
}
