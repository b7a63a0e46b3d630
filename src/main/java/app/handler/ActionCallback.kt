// The extended FAB's collapsed size and the collapsing toolbar's kept insets are private to the
// Material library; its size and insets callbacks reach them as the library's own classes do.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.handler

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.browse.MediaBrowser
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.service.media.MediaBrowserService
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.R as AppcompatR
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import java.util.concurrent.CompletableFuture
import retrofit2.CallAdapter
import tasks.DeliveryTask
import com.rennolix.mp4mp3.app.HomeActivity
import com.rennolix.mp4mp3.app.PlaylistsAddActivity
import com.rennolix.mp4mp3.app.x.FolderPicker
import com.rennolix.mp4mp3.app.x.MissionsFragment
import com.bumptech.glide.Glide
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.JsonDeserializationContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.rennolix.mp4mp3.videodownloader.R
import androidx.core.content.ContextCompat
import app.core2.RequestWrapper
import app.util3.MediaHelper as DefaultSettingsTransform
import delegate.BitrateComparator
import app.dispatch2.DelayedTask
import download.DownloadTask
import androidx.emoji2.text.TypefaceEmojiRasterizer
import emoji.ResultListener
import app.function.Consumer2
import org.apache.commons.io.FileUtils
import format.DurationFormatter
import functions.Function as Transformer
import app.cache.CacheSource
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import intercept.CrossfadeParams
import intercept.ImageParams
import com.google.gson.JsonElement
import keys.Keyer
import listing.MissionCallback
import loader.LoaderHolder
import loader.TrafficInterceptor
import app.media4.MediaFile
import app.media4.VideoInfo
import app.musicplayer.cache.CacheEntry
import app.musicplayer.cache.CacheKey
import app.musicplayer.cache.CacheValue
import memory.MemoryCache
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import org.json.JSONException
import org.json.JSONObject
import playback.PlaybackCallbacks
import app.media2.ItemMapper
import app.media2.MediaTracks
import app.media2.MediaViewModel
import player.TrackCallback
import app.media2.TrackGroupItem
import app.media2.TrackListItem
import com.google.gson.internal.ObjectConstructor as ObjectFactory
import request.ImageOptions
import request.ParcelableRange
import request.RequestSpec
import requests.RequestChecks
import scaling.ScaleMath
import app.util4.ErrorLogger
import cache.CachePolicy
import cache.PolicyParser as SettingsTransform
import app.ui.HomeFeedLayout
import app.ui3.ListCallback
import shorts.ItemsReceiver
import app.ui.PageLoadTask
import app.ui.Refreshable
import app.ui.ShortsCardView
import app.image.size.Pixels as PixelSize
import app.image.ScaleMode
import app.image.size.Size2
import app.async.ActiveMission
import app.async.MultiServiceConnection
import strings.StringDecoder
import support.RequestService
import thumbnails.MediaFileCache
import request.RequestContext as TimeProvider
import transforms.SettingsV3Transform
import app.ui3.AppEndpoints
import app.ui3.AppUtils2
import app.ui3.ControlsListener
import app.media3.StreamCallback
import app.adapter.MultiAdapter
import app.jsbridge.ValueConsumer
import app.jsbridge.WebCacheLoader
import androidx.appcompat.widget.ViewUtils
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Each instance plays one role: every method casts `target` to the type that role needs (a card
 * view, an image loader holder, a button, a task list and so on), so calling a method that does
 * not match the stored target throws ClassCastException. `kind` only matters to
 * onApplyWindowInsets, which picks its branch by it.
 */
class ActionCallback :
    CallAdapter<Any?, Any>,
    ObjectFactory<Any?>,
    Transformer,
    ControlsListener,
    OnApplyWindowInsetsListener,
    ListCallback,
    Refreshable,
    ValueConsumer,
    Consumer2,
    ResultListener,
    StreamCallback,
    PlaybackCallbacks,
    MissionCallback {

    /**
     * Role tag set by the constructors (0, 10, 16 or the caller's value). Of the shown methods,
     * only onApplyWindowInsets reads it: 17 selects the action mode and status guard branch, and
     * every other value selects the collapsing toolbar branch.
     */
    @JvmField
    val kind: Int

    /**
     * The object each method acts on, cast on every use. It is public and mutable, so the caller
     * may replace it after construction; whatever it holds must match the methods that will be
     * called.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves `target` null. It must be assigned through the field before any method that casts it
     * runs, or those casts fail; buildImageLoader reports the null case with its own message.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Stores the view's overlay, not the view itself, and tags the instance with kind 16.
     */
    constructor(view: View) {
        kind = 16
        target = view.overlay
    }

    /**
     * Only the loader holder is kept. `requestService` is dropped, and readFromMemoryCache and
     * resolveCacheKey later cast `target` back to LoaderHolder.
     */
    constructor(imageLoader: LoaderHolder, requestService: RequestService) {
        kind = 10
        target = imageLoader
    }

    /**
     * Starts with an empty HashSet, which snapshotSet later wraps.
     */
    constructor() {
        kind = 0
        target = HashSet<Any>()
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so the size label is shown only while `visible` is
     * true. The sibling toggles below follow the same pattern.
     */
    override fun onLockChanged(visible: Boolean) {
        val shortsCardView = target as ShortsCardView
        val view = shortsCardView.sizeText
        val i = if (visible) 0 else 8
        view.setVisibility(i)
    }

    /**
     * `target` must be the Context. When it is null this throws IllegalStateException. The
     * transport runtime builds its executor, event store, scheduler and uploader itself.
     */
    fun buildImageLoader(): TransportRuntime {
        val context: Context = this.target as Context?
            ?: throw IllegalStateException(
                Context::class.java.canonicalName + " must be set"
            )
        // initialize has to run before getInstance, because getInstance returns the runtime that
        // initialize set up.
        TransportRuntime.initialize(context)
        return TransportRuntime.getInstance()
    }

    /**
     * Forwards to the JsonDeserializationContext held in `target`, so this only works while a
     * deserializer is running and has supplied that context.
     */
    fun deserialize(json: JsonElement?, type: Class<*>?): Any? {
        return (this.target as JsonDeserializationContext).deserialize(json, type)
    }

    /**
     * Looks the key up in the strong cache, then in the weak cache, and returns the hit only if it
     * fits this request. It returns null when memory-cache reads are disabled, when the loader has
     * no memory cache, when nothing is found, or when the bitmap fails any of the checks in the
     * `valid` block.
     */
    fun readFromMemoryCache(
        mRequest: RequestSpec, key: CacheKey,
        size: Size2, scale: ScaleMode
    ): CacheValue? {
        if (!mRequest.memoryCachePolicy.readEnabled) {
            return null
        }
        // Reading the lazy value creates the memory cache on first access. A null holder means no
        // memory cache exists, and the method falls through to return null.
        val holder = (this.target as LoaderHolder).memoryCacheLazy.value as MemoryCache?
        var cacheValue: CacheValue? = null
        if (holder != null) {
            cacheValue = holder.strongCache.get(key)
            if (cacheValue == null) {
                val weakCache = holder.weakCache
                // The weak cache's entry lists and its clean-up counter are shared, so the lookup
                // and the counter update happen under the cache's own lock.
                synchronized(weakCache) {
                    val entries = weakCache.cache[key] as ArrayList<*>?
                    cacheValue = null
                    if (entries != null) {
                        val count = entries.size
                        for (i in 0 until count) {
                            val entry = entries[i] as CacheEntry
                            // A weak reference the collector has cleared gives null, and that
                            // entry is skipped. The first entry in list order that still has a
                            // live bitmap wins.
                            val bitmap = entry.bitmapRef.get() as Bitmap?
                            val candidate = if (bitmap != null) CacheValue(bitmap, entry.extras) else null
                            if (candidate != null) {
                                cacheValue = candidate
                                break
                            }
                        }
                        // the weak cache is cleaned up after every ten lookups that hit a key
                        if (weakCache.operationsSinceCleanUp++ >= 10) {
                            weakCache.cleanUp()
                        }
                    }
                }
            }
        }
        val found = cacheValue
        if (found != null) {
            val bitmap = found.bitmap
            val config = bitmap.config
            val valid: Boolean = run {
                // A bitmap whose config is null is checked as if it were ARGB_8888. A config the
                // request does not allow rejects the hit at once.
                if (!RequestService.isConfigAllowed(mRequest, config ?: Bitmap.Config.ARGB_8888)) {
                    return@run false
                }
                val isSampled = (found.extras["coil#is_sampled"] as? Boolean) ?: false
                // A request for the original size needs a full-resolution bitmap, so a sampled
                // (downscaled) cached bitmap is rejected for it.
                if (size == Size2.ORIGINAL) {
                    return@run !isSampled
                }
                // When the key carries a transformation size, the decision rests only on matching
                // that recorded size string with the requested one; the bitmap's pixels are not
                // compared.
                val transformationSize = key.extras["coil#transformation_size"] as String?
                if (transformationSize != null) {
                    return@run transformationSize == size.toString()
                }
                val width = bitmap.width
                val height = bitmap.height
                val widthDimension = size.width
                // A dimension that is not a pixel value becomes Int.MAX_VALUE, which the
                // exact-size branch below treats as unbounded and always matching.
                val dstWidth = if (widthDimension is PixelSize) widthDimension.px else Int.MAX_VALUE
                val heightDimension = size.height
                val dstHeight = if (heightDimension is PixelSize) heightDimension.px else Int.MAX_VALUE
                val multiplier = ScaleMath.multiplier(width, height, dstWidth, dstHeight, scale)
                val allowInexactSize = RequestChecks.allowsInexactSize(mRequest)
                if (allowInexactSize) {
                    val downsampleMultiplier = multiplier.coerceAtMost(1.0)
                    // The multiplier is capped at 1 so a smaller bitmap is never scaled up for the
                    // test. Example: a 200x100 bitmap with multiplier 0.5 against a 100-wide
                    // target gives |100 - 0.5*200| = 0, which is accepted. A 50x50 bitmap against
                    // 100x100 with multiplier 2 is capped to 1, giving |100 - 50| = 50 on both
                    // sides, so it falls through to the final rule.
                    if (Math.abs(dstWidth - downsampleMultiplier * width) <= 1.0 ||
                        Math.abs(dstHeight - downsampleMultiplier * height) <= 1.0
                    ) {
                        return@run true
                    }
                } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE ||
                            Math.abs(dstWidth - width) <= 1) &&
                    (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE ||
                            Math.abs(dstHeight - height) <= 1)
                ) {
                    return@run true
                }
                // Fallback rule: a hit is rejected when exact size is required and the multiplier
                // is not 1, or when it would need upscaling (multiplier above 1) and the bitmap
                // was sampled. An unsampled smaller bitmap is still accepted when inexact sizes
                // are allowed.
                !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
            }
            if (valid) {
                return found
            }
        }
        return null
    }

    /**
     * Counts tasks whose status is 2 or 3 and skips null entries. The size is re-read on every
     * pass because the copy-on-write list can change meanwhile. Any exception, such as an index
     * past the end after a concurrent removal or an entry that is not a DownloadTask, ends the
     * loop and returns the count reached so far.
     */
    fun countCompletedTasks(): Int {
        val count_completed_tasks = this.target as CopyOnWriteArrayList<*>
        var index = 0
        var count = 0
        try {
            while (index < count_completed_tasks.size) {
                val task = count_completed_tasks[index] as DownloadTask?

                val done = task != null && (task.status == 2 || task.status == 3)

                if (done) {
                    count++
                }
                index++
            }
        } catch (unused: Exception) {
        }
        return count
    }

    /**
     * Same walk as countCompletedTasks, but it counts the statuses -1 and 1, with the same
     * handling of null entries and of exceptions that cut the loop short.
     */
    fun countRunningTasks(): Int {
        val target = this.target as CopyOnWriteArrayList<*>

        var count_running_tasks = 0
        var i = 0
        try {
            while (i < target.size) {
                val task = target[i] as DownloadTask?

                val running = task != null && (task.status == -1 || task.status == 1)

                if (running) {
                    count_running_tasks++
                }
                i++
            }
        } catch (unused: Exception) {
        }
        return count_running_tasks
    }

    fun snapshotSet(): Set<*> {
        val target = this.target as HashSet<*>
        // unmodifiableSet returns a read-only view of the live set, not a copy, so later additions
        // show through it. The lock covers only the creation of the wrapper, not later iteration
        // over it.
        synchronized(target) { return Collections.unmodifiableSet(target) }
    }

    /**
     * Builds a memory-cache key for `data`. It returns null when no keyer produces a key, and
     * otherwise returns the key together with extras taken from the request parameters and
     * transformations.
     */
    fun resolveCacheKey(
        mRequest: RequestSpec, data: Any, mOptions: ImageOptions, namespace: TrafficInterceptor
    ): CacheKey? {
        val transformations = mRequest.transformations
        val keyers = (this.target as LoaderHolder).components.keyers
        var keyToCacheKey: String? = null
        var i = 0
        val size = keyers.size
        while (true) {
            if (i < size) {
                // Keyers are stored as (keyer, class) pairs. isAssignableFrom lets a keyer
                // registered for a supertype also match subclasses of it. The first matching keyer
                // that returns a non-null key ends the search, and keyers that return null are
                // passed over.
                val pair = keyers[i] as Pair<*, *>
                val component1 = pair.component1()
                if ((pair.component2() as Class<*>).isAssignableFrom(data.javaClass)) {
                    @Suppress("UNCHECKED_CAST")
                    keyToCacheKey = (component1 as Keyer<Any>).key(data, mOptions)
                    if (keyToCacheKey != null) {
                        break
                    }
                }
                i++
            } else {
                keyToCacheKey = null
                break
            }
        }
        // Data that no keyer can name is not cacheable in memory, and the caller gets null.
        if (keyToCacheKey == null) {
            return null
        }
        val parameterMap = mRequest.parameters.parameterMap
        val extras: Map<String, String>
        if (parameterMap.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            val iterator = parameterMap.entries.iterator()
            // any parameter entry makes key creation fail
            if (iterator.hasNext()) {
                iterator.next().value!!.javaClass
                throw ClassCastException()
            }
        }
        if (transformations.isEmpty() && extras.isEmpty()) {
            // With no parameters and no transformations, the key is just the keyer's string with
            // empty extras.
            return CacheKey(keyToCacheKey, emptyMap())
        }
        val mutableExtras = extras.toMutableMap()
        if (!transformations.isEmpty()) {
            // any transformation makes key creation fail
            if (transformations.size > 0) {
                transformations[0]!!.javaClass
                throw ClassCastException()
            }
            mutableExtras["coil#transformation_size"] = mOptions.size.toString()
        }
        return CacheKey(keyToCacheKey, mutableExtras)
    }

    /**
     * getInt throws JSONException when "settings_version" is missing or not an integer, and that
     * exception propagates to the caller. `target` must hold the RequestContext that the chosen
     * transform uses to build the policy.
     */
    @Throws(JSONException::class)
    fun parseSettings(transform: JSONObject): CachePolicy {
        val version = transform.getInt("settings_version")
        val settingsTransform: SettingsTransform
        // Only version 3 has its own transform. Any other version is logged and handled by the
        // default transform, so an unknown version still yields a policy instead of an error.
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                        ". Using default settings values.",
                null
            )
            settingsTransform = DefaultSettingsTransform(6)
        } else {
            settingsTransform = SettingsV3Transform(7)
        }
        return settingsTransform.buildPolicy(this.target as TimeProvider, transform)
    }

    /**
     * Sends a MediaBrowserService result: a list of parcels becomes a list of MediaItems, a single
     * parcel becomes one item, and anything else, null included, sends null. Each parcel is
     * recycled once read, so callers must not touch it afterwards.
     */
    fun sendMediaResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val result1 = this.target as MediaBrowserService.Result<Any?>

        if (result is List<*>) {
            val items = ArrayList<MediaBrowser.MediaItem>(result.size)
            @Suppress("UNCHECKED_CAST")
            for (obtain in result as List<Parcel>) {
                // Moves the read position to the start so the item is read from the beginning,
                // whatever position the parcel was left at.
                obtain.setDataPosition(0)
                items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(obtain))
                obtain.recycle()
            }
            result1.sendResult(items)
            return
        }
        if (result is Parcel) {
            result.setDataPosition(0)
            result1.sendResult(
                MediaBrowser.MediaItem.CREATOR.createFromParcel(result)
            )
            result.recycle()
            return
        }
        result1.sendResult(null)
    }

    override fun onProgressStep(i: Int) {
    }

    /**
     * Class.cast lets null through unchanged and throws ClassCastException for a value of another
     * type.
     */
    override fun apply(value: Any?): Any? {
        return (this.target as Class<*>).cast(value)
    }

    /**
     * The button's end padding serves as its current size. getOffset reports the start padding the
     * same way.
     */
    override fun getCurrentSize(): Int {
        return (this.target as ExtendedFloatingActionButton).paddingEnd
    }

    /**
     * Returns at once, and the future completes through the enqueued callback: with the body of a
     * successful response, else with the HttpException or the failure. Cancelling the future
     * cancels the call.
     */
    override fun adapt(call: Call<Any?>): Any {
        val future = CompletableFuture<Any?>()
        // whenComplete fires on every completion, but only a cancelled future cancels the HTTP
        // call. Cancelling the future completes it, which runs this handler.
        future.whenComplete { _, _ -> if (future.isCancelled) call.cancel() }
        call.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: retrofit2.Response<Any?>) {
                // A successful response may still have a null body, for example a 204, and the
                // future then completes with null.
                if (response.isSuccessful) future.complete(response.body())
                else future.completeExceptionally(HttpException(response))
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                future.completeExceptionally(t)
            }
        })
        return future
    }

    /**
     * Streams the response body into the web cache file under the loader's lock, then reloads the
     * loader from that file and clears its `requested` flag. body!! throws when the response has
     * no body.
     */
    override fun call(value: Any?) {
        val response = value as Response
        val multiAdapter = this.target as MultiAdapter
        val webCacheLoader = multiAdapter.target as WebCacheLoader
        val source: BufferedSource = response.body!!.source()
        synchronized(webCacheLoader) {
            try {
                val sink: BufferedSink = File(WebCacheLoader.resolveCachePath()).sink().buffer()
                sink.writeAll(source)
                sink.flush()
                sink.close()
            } catch (exception11: Exception) {
                // On a write failure the partly written file is deleted, so the loadFromFile call
                // below does not read half a file.
                FileUtils.deleteQuietly(File(WebCacheLoader.resolveCachePath()))
                exception11.printStackTrace()
            }
        }
        ((this.target as MultiAdapter).target as WebCacheLoader).loadFromFile()
        ((this.target as MultiAdapter).target as WebCacheLoader).requested = false
    }

    override fun onMuteChanged(visible: Boolean) {
        val shortsCardView = this.target as ShortsCardView
        val view = shortsCardView.downloadProgress
        val i = if (visible) 0 else 8
        view.visibility = i
    }

    /**
     * The type that adapt's body is converted to is whatever Type is stored in `target`.
     */
    override fun responseType(): Type? {
        return this.target as Type?
    }

    /**
     * When the matched text equals `target`, the emoji is marked excluded and false stops further
     * matching. Any other match returns true to continue.
     */
    override fun filter(sequence: CharSequence, start: Int, end: Int, metadata: TypefaceEmojiRasterizer): Boolean {
        // TextUtils.equals accepts null. With a null target no matched text is ever equal, so
        // every emoji stays included.
        if (TextUtils.equals(sequence.subSequence(start, end), this.target as String?)) {
            metadata.setExclusion(true)
            return false
        }
        return true
    }

    /**
     * Builds menu ids from the two flags and shows the item menu for this card. Any exception,
     * including one from the activity instance, is printed and no menu is shown.
     */
    override fun onFullscreenChanged(
        first: Boolean,
        second: Boolean
    ) {
        app.ui3.AppContainer.getInstance()
        val buildMenuIds = app.ui3.AppContainer.region(first, second)
        try {
            HomeActivity.instance.showItemMenu(
                buildMenuIds,
                this.target as ShortsCardView
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun getHeight(): Int {
        return (this.target as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getResult(): Any {
        return this
    }

    /**
     * Width of the button when extended. The gap between the collapsed size and the icon is
     * removed as two equal halves, then both paddings are added. Example: measured width 300,
     * collapsed size 56, icon 24 and paddings 16 each give 300 - 32 + 16 + 16 = 300. With
     * collapsed size 57, integer division still removes 32.
     */
    override fun getWidth(): Int {
        val button = this.target as ExtendedFloatingActionButton
        // The button's collapsed size is private to Material: read by reflection (as ErrorLogger does).
        val collapsedSize = ExtendedFloatingActionButton::class.java.getDeclaredField("collapsedSize")
            .apply { isAccessible = true }.getInt(button)
        return button.measuredWidth - (collapsedSize - button.iconSize) / 2 * 2 +
                button.paddingStart + button.paddingEnd
    }

    override fun onShare(url: String?) {
        (this.target as ShortsCardView).context
        // The session is set up before the playlist screen starts, with the card's context and the
        // shared URL.
        AppUtils2.initSession()
        PlaylistsAddActivity.start((this.target as ShortsCardView).context, url)
    }

    /**
     * Applies fetched video info to the track group held in `target`; null info does nothing. It
     * stores the source and info, rebuilds or keeps the track list, sets the title and thumbnail
     * list, refreshes the listener, and finally starts a load for the service with a
     * TrackCallback.
     */
    override fun accept2(data: Any?) {
        val mediaDetails = data as VideoInfo?

        if (mediaDetails != null) {
            val matchedValues = this.target as TrackGroupItem

            matchedValues.serviceId = mediaDetails.source
            MediaTracks.applyBitrates(mediaDetails)
            matchedValues.info = mediaDetails
            val player = matchedValues.player
            val selectedTracks = matchedValues.tracks
            // Existing tracks are kept, reconciled against a freshly built list, only when no
            // player is active and tracks are already present. Otherwise the list is rebuilt from
            // the info and grouped by type.
            val track_lt = if ((player == null || !player.active) &&
                selectedTracks != null && !selectedTracks.isEmpty()
            ) {
                val currentTracks = matchedValues.tracks
                val streams = mediaDetails.streams
                TrackGroupItem.reconcileSelection(
                    MediaTracks.buildTrackList(mediaDetails.duration, matchedValues.serviceId, streams),
                    currentTracks
                )
                TrackGroupItem.reconcileSelection(
                    MediaTracks.buildTrackList(mediaDetails.duration, matchedValues.serviceId, streams),
                    currentTracks
                )
                currentTracks
            } else {
                TrackListItem.groupByType(
                    MediaTracks.mapTracks(
                        mediaDetails,
                        matchedValues.serviceId,
                        ItemMapper(matchedValues, mediaDetails)
                    )
                )
            }
            matchedValues.tracks = track_lt
            val currentInfo = matchedValues.info
            matchedValues.title = if (currentInfo == null) null else currentInfo.getDisplayTitle()
            val mediaMetadata = matchedValues.info
            var thumbnails: List<String>? = null
            if (mediaMetadata != null) {
                var thumbnailUrl = mediaMetadata.thumbnailUrl
                // When a thumbnail URL is present, the first stream, if any, is registered in
                // MediaFileCache. The stored list always holds exactly one entry, with a fixed
                // decoded fallback standing in for a null URL.
                if (thumbnailUrl != null && thumbnailUrl.length > 0) {
                    val streams = mediaMetadata.streams
                    if (streams != null && streams.size > 0) {
                        val mediaTag = streams[0] as MediaFile?
                        if (mediaTag != null) {
                            MediaFileCache.register(mediaTag)
                        }
                    }
                    thumbnailUrl = mediaMetadata.thumbnailUrl
                }
                thumbnails = Collections.singletonList(
                    thumbnailUrl ?: StringDecoder.decode(
                        -2381127051840628L,
                        StringDecoder.table
                    )
                )
            }
            matchedValues.entries = thumbnails
            val latestInfo = matchedValues.info
            if (latestInfo != null) {
                DurationFormatter.format(latestInfo.duration * 1000L)
            }
            // The listener refreshes before the load starts, so the new title and tracks show
            // while the load runs.
            matchedValues.listener.refresh()
            ErrorLogger.forService(matchedValues.serviceId)
                .load(matchedValues.scope, TrackCallback(matchedValues, 1))
        }
    }

    override fun onReset() {
    }

    /**
     * Opens a URL built from a decoded prefix, the secondary endpoint, a decoded separator and
     * `url`, using an intent whose action is also decoded. A missing handler shows a toast instead
     * of crashing.
     */
    override fun onOpenUrl(url: String?) {
        val shortsCardView = this.target as ShortsCardView
        val stringDecoder = StringDecoder.table
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(-2172533375175796L, stringDecoder))
        sb.append(AppEndpoints.getSecondaryEndpoint())
        sb.append(StringDecoder.decode(-2172589209750644L, stringDecoder))
        sb.append(url)
        val intent = Intent(StringDecoder.decode(-2172748123540596L, stringDecoder))
        intent.data =
            Uri.parse(sb.toString())
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP
        // is added only in that case.
        if (shortsCardView.context !is Activity) {
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        try {
            shortsCardView.context.startActivity(intent)
        } catch (unused: ActivityNotFoundException) {
            Toast.makeText(shortsCardView.context, R.string.oops_something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Calls the stored no-arg constructor. An abstract class or an exception thrown by the
     * constructor becomes RuntimeException; for the latter, the constructor's own exception is
     * unwrapped as the cause. An access failure becomes AssertionError.
     */
    override fun construct(): Any? {
        val constructor = this.target as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke " + constructor + " with no args", e)
        } catch (e2: InvocationTargetException) {
            val targetException = e2.targetException
            throw RuntimeException("Failed to invoke " + constructor + " with no args", targetException)
        } catch (e3: IllegalAccessException) {
            throw AssertionError(e3)
        }
    }

    /**
     * Passes the session's result to the view model, or null when no session exists.
     */
    override fun onFailure() {
        val viewModel = this.target as MediaViewModel
        val state = viewModel.session
        viewModel.applyResult(if (state != null) state.result else null)
    }

    /**
     * Success shows the same toast as onHide.
     */
    override fun onSuccess() = onHide()

    /**
     * The receiver gets the items first, on the calling thread. Then two tasks are posted to the
     * UI thread in order, DeliveryTask before DelayedTask; runOnUiThread runs a task at once when
     * already on that thread, so the order holds either way. Any exception is printed and the rest
     * is skipped.
     */
    override fun onItemsLoaded(items: List<*>?) {
        try {
            val target = (this.target as RequestWrapper).secondary as ItemsReceiver
            target.receive(items)

            HomeActivity.instance.runOnUiThread(
                DeliveryTask(this, items, 8, false)
            )

            HomeActivity.instance.runOnUiThread(
                DelayedTask(this, 14)
            )
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    override fun onHide() {
        Toast.makeText(
            (this.target as ShortsCardView).context,
            StringDecoder.decode(-2172632159423604L, StringDecoder.table),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Kind 17 positions the action mode view and the status guard from the insets and may zero the
     * top inset passed on. Every other kind stores the insets on the collapsing toolbar and
     * consumes them.
     */
    override fun onApplyWindowInsets(
        view: View,
        windowInsetsCompat: WindowInsetsCompat
    ): WindowInsetsCompat {
        var insets: WindowInsetsCompat? = windowInsetsCompat
        when (this.kind) {
            17 -> {
                // keeps the status guard view and the action mode margins in line with the insets
                val oldTop = windowInsetsCompat.systemWindowInsetTop
                val bitrateComparator17 = this.target as BitrateComparator
                val context = bitrateComparator17.context
                var newTop = windowInsetsCompat.systemWindowInsetTop
                var showGuard = false
                val view3 = bitrateComparator17.actionModeView
                if (view3 != null && view3.layoutParams is ViewGroup.MarginLayoutParams) {
                    val marginLayoutParams =
                        bitrateComparator17.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
                    var layoutChanged = true
                    if (bitrateComparator17.actionModeView.isShown) {
                        // The two scratch rects are created once and then reused on every later
                        // dispatch.
                        if (bitrateComparator17.tempRect1 == null) {
                            bitrateComparator17.tempRect1 = Rect()
                            bitrateComparator17.tempRect2 = Rect()
                        }
                        val rect = bitrateComparator17.tempRect1
                        val rect2 = bitrateComparator17.tempRect2
                        rect!!.set(
                            windowInsetsCompat.systemWindowInsetLeft,
                            windowInsetsCompat.systemWindowInsetTop,
                            windowInsetsCompat.systemWindowInsetRight,
                            windowInsetsCompat.systemWindowInsetBottom
                        )
                        val viewGroup: ViewGroup = bitrateComparator17.subDecor
                        // Adjusts `rect` in place by the sub-decor's fit-system-windows rules
                        // before its top, left and right become the action mode margins.
                        ViewUtils.computeFitSystemWindows(viewGroup, rect, rect2)
                        val insetTop = rect.top
                        val insetLeft = rect.left
                        val insetRight = rect.right
                        val rootInsets = ViewCompat.getRootWindowInsets(bitrateComparator17.subDecor)
                        val guardLeft = if (rootInsets == null) 0 else rootInsets.systemWindowInsetLeft
                        val guardRight = if (rootInsets == null) 0 else rootInsets.systemWindowInsetRight
                        val marginsChanged: Boolean
                        if (marginLayoutParams.topMargin == insetTop && marginLayoutParams.leftMargin == insetLeft && marginLayoutParams.rightMargin == insetRight) {
                            marginsChanged = false
                        } else {
                            marginLayoutParams.topMargin = insetTop
                            marginLayoutParams.leftMargin = insetLeft
                            marginLayoutParams.rightMargin = insetRight
                            marginsChanged = true
                        }
                        // The guard is created the first time a positive top inset arrives: hidden
                        // at first, full width (-1), as tall as the top margin, with side margins
                        // from the root insets. Later calls only resize it when its height or
                        // margins differ.
                        if (insetTop > 0 && bitrateComparator17.statusGuard == null) {
                            val view4 = View(context)
                            bitrateComparator17.statusGuard = view4
                            view4.visibility = View.GONE
                            val layoutParams = FrameLayout.LayoutParams(
                                -1,
                                marginLayoutParams.topMargin,
                                Gravity.TOP or Gravity.LEFT
                            )
                            layoutParams.leftMargin = guardLeft
                            layoutParams.rightMargin = guardRight
                            bitrateComparator17.subDecor.addView(
                                bitrateComparator17.statusGuard,
                                -1,
                                layoutParams
                            )
                        } else {
                            val view5 = bitrateComparator17.statusGuard
                            if (view5 != null) {
                                val layoutParams2 = view5.layoutParams as ViewGroup.MarginLayoutParams
                                if (layoutParams2.height != marginLayoutParams.topMargin || layoutParams2.leftMargin != guardLeft || layoutParams2.rightMargin != guardRight) {
                                    layoutParams2.height = marginLayoutParams.topMargin
                                    layoutParams2.leftMargin = guardLeft
                                    layoutParams2.rightMargin = guardRight
                                    bitrateComparator17.statusGuard.layoutParams = layoutParams2
                                }
                            }
                        }
                        val view6 = bitrateComparator17.statusGuard
                        val hasGuard = view6 != null
                        // The colour is chosen only while the guard is not yet visible: the light
                        // variant when the status bar uses light icons, the dark variant
                        // otherwise.
                        if (hasGuard && view6!!.visibility != View.VISIBLE) {
                            val view7: View = bitrateComparator17.statusGuard!!
                            val isLight =
                                (view7.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0

                            view7.setBackgroundColor(
                                (if (isLight) ContextCompat.getColor(
                                    context,
                                    AppcompatR.color.abc_decor_view_status_guard_light
                                ) else ContextCompat.getColor(
                                    context,
                                    AppcompatR.color.abc_decor_view_status_guard
                                ))
                            )
                        }
                        // When the action mode does not overlay the content and a guard exists,
                        // the guard occupies the status bar area, so children receive a top inset
                        // of 0.
                        if (!bitrateComparator17.overlayActionMode && hasGuard) {
                            newTop = 0
                        }
                        showGuard = hasGuard
                        layoutChanged = marginsChanged
                    } else if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0
                        showGuard = false
                    } else {
                        showGuard = false
                        layoutChanged = false
                    }
                    if (layoutChanged) {
                        bitrateComparator17.actionModeView.layoutParams = marginLayoutParams
                    }
                }
                val view8 = bitrateComparator17.statusGuard
                if (view8 != null) {
                    view8.visibility = if (showGuard) View.VISIBLE else View.GONE
                }
                // Fresh insets are built only when the top changed. Either way the view's default
                // inset handling runs with them.
                return ViewCompat.onApplyWindowInsets(
                    view,
                    if (oldTop != newTop) windowInsetsCompat.replaceSystemWindowInsets(
                        windowInsetsCompat.systemWindowInsetLeft,
                        newTop,
                        windowInsetsCompat.systemWindowInsetRight,
                        windowInsetsCompat.systemWindowInsetBottom
                    ) else windowInsetsCompat
                )
            }
            else -> {
                val collapsingToolbarLayout = this.target as CollapsingToolbarLayout
                // When the layout does not fit system windows, null is stored instead of the
                // insets, which also clears any earlier value.
                if (!collapsingToolbarLayout.fitsSystemWindows) {
                    insets = null
                }
                // The layout's last insets are package-private to Material: reached by reflection.
                val lastInsets = CollapsingToolbarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }
                // A new layout pass is requested only when the stored value changes, so repeated
                // identical insets cost nothing. The system window insets are always consumed, so
                // they are not passed on.
                if (!Objects.equals(lastInsets.get(collapsingToolbarLayout), insets)) {
                    lastInsets.set(collapsingToolbarLayout, insets)
                    collapsingToolbarLayout.requestLayout()
                }
                return windowInsetsCompat.consumeSystemWindowInsets()
            }
        }
    }

    override fun onSeekBy(i: Int) {
    }

    override fun onSelect(str: String?) {
        (this.target as ShortsCardView).sizeText.text = str
    }

    /**
     * Remembers the mission on the fragment, then opens the folder picker at a start folder named
     * after the mission's storage. That folder sits under Music when the storage type equals a
     * decoded value, and under Movies otherwise. The result comes back with request code 4656.
     */
    override fun openStorageChooser(mission: ActiveMission) {
        val multiServiceConnection =
            this.target as MultiServiceConnection

        val missionsFragment = multiServiceConnection.owner as MissionsFragment

        missionsFragment.pendingMission = mission
        val file =
            if (StringDecoder.decode(-1950930242571380L, StringDecoder.table) == mission.storage.getType())
                File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC)
            else
                File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES)
        val file2 = File(
            file,
            mission.storage.getName()
        )
        missionsFragment.startActivityForResult(
            (FolderPicker.createIntent(
                missionsFragment.parentActivity,
                file2.absolutePath
            )),
            4656
        )
    }

    /**
     * Restarts loading on the owning feed at the index it has pending.
     */
    override fun refresh2() {
        val pageLoad = this.target as PageLoadTask

        val b = pageLoad.owner
        HomeFeedLayout.startLoad(
            b,
            b.pendingIndex
        )
    }

    override fun onPlayToggle(visible: Boolean) {
        val shortsCardView = this.target as ShortsCardView
        val view = shortsCardView.downloadedIcon
        val i = if (visible) 0 else 8
        view.visibility = i
    }

    override fun onNext() {
        Toast.makeText(
            (this.target as ShortsCardView).context,
            StringDecoder.decode(-2172327216745588L, StringDecoder.table),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * -2 is WRAP_CONTENT for both width and height.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(-2, -2)
    }

    /**
     * `i` is a placeholder drawable resource shown while Glide loads `str` into the thumbnail with
     * a centre crop.
     */
    override fun onLabel(i: Int, str: String?) {
        val shortsCardView = this.target as ShortsCardView
        Glide.with(shortsCardView.context).load(str).centerCrop().placeholder(i)
            .into(shortsCardView.thumbnail)
    }

    override fun onBack() {
        val shortsCardView = this.target as ShortsCardView
        Toast.makeText(
            shortsCardView.context,
            StringDecoder.decode(-2172408821124212L, StringDecoder.table),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun getOffset(): Int {
        return (this.target as ExtendedFloatingActionButton).paddingStart
    }

    /**
     * `i` is used as a colour resource id, and getColor throws for an id that is not a valid
     * resource. The same colour is applied to the thumbnail, the card and the empty view.
     */
    override fun onIndexChanged(i: Int) {
        val shortsCardView = this.target as ShortsCardView
        val colorFromPosition =
            ContextCompat.getColor(shortsCardView.context, i)
        shortsCardView.thumbnail.setBackgroundColor(colorFromPosition)
        shortsCardView.cardView.setCardBackgroundColor(colorFromPosition)
        shortsCardView.emptyView.setBackgroundColor(colorFromPosition)
    }

    companion object {

        /**
         * The one instance that ComponentDispatcher creates; volatile so a write on one thread is seen by others.
         */
        @JvmField
        @Volatile
        var instance: ActionCallback? = null

        /**
         * Wraps a memory-cache hit as a result, always marked as coming from the memory cache.
         * Extras of the wrong type or missing from the map fall back to null for the disk cache
         * key and false for the sampled flag. The last flag is true only for crossfade params
         * whose placeholder was cached.
         */
        @JvmStatic
        fun createDrawableResult(result: ImageParams, request: RequestSpec, key: CacheKey, value: CacheValue): ParcelableRange {
            val drawable = BitmapDrawable(request.context.resources, value.bitmap)
            val dataSource = CacheSource.MEMORY_CACHE
            val extras = value.extras
            return ParcelableRange(
                drawable,
                request,
                dataSource,
                key,
                extras["coil#disk_cache_key"] as? String,
                (extras["coil#is_sampled"] as? Boolean) ?: false,
                result is CrossfadeParams && result.placeholderCached
            )
        }
    }
}
