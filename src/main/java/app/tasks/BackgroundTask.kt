/*
 * Runs one of several background jobs, chosen by an integer task type, on a target object whose
 * class depends on that type. doInBackground dispatches on taskType on the worker thread.
 * onPostExecute dispatches again on the UI thread for the types that need a follow-up: 0 (image
 * compression), 3 (splash checks) and 12 (WebView start with the session cookie read by the
 * default branch). The other types work directly on their target or on global objects and return
 * null or a decoded string that is never read. Each branch casts the target without checking, so
 * constructing a task with a type and a target of the wrong class throws ClassCastException inside
 * that branch. Type 11, the no-argument default, fills global configuration (preferences, HTTP
 * executors, extractor settings) that later tasks such as type 12 read.
 */
package app.tasks

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import app.browser.SearchController
import client.ClientInfo
import code.neon.app.musicplayer.fragments.other.DialogFragment
import com.rennolix.mp4mp3.app.HomeActivity
import com.rennolix.mp4mp3.videodownloader.StoreSplashActivity
import com.rennolix.mp4mp3.videodownloader.R as PickerR
import com.github.dhaval2404.imagepicker.provider.BaseProvider as PickerProvider
import com.github.dhaval2404.imagepicker.provider.CompressionProvider as ImageCompressor
import com.rennolix.mp4mp3.videodownloader.R
import app.common.AppConfig
import config.ApiConfig
import content.ContentHolder
import app.ui3.AppContext
import app.ui3.AppServices
import app.ui3.AppUtils
import app.ui3.AppUtils2
import core.DetailBottomSheetView
import app.ui3.HomeActionRunnable
import app.ui3.LaunchTask as HomeFeedLoader
import core.RelatedVideoLoader
import core.ResponseCache
import core.SavedItemStore
import core.SessionFactory
import core.SuggestionsFetchListener
import crash.CrashReporter
import androidx.exifinterface.media.ExifInterface as ExifAttributes
import extractor.ExtractorConfig
import app.feed.Session
import http.HttpRequestExecutor
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import json.JsonMap
import core.SavedItemStore as SavedListHolder
import app.extractor.ClearPrefsTask
import app.extractor.CookieUtils
import app.extractor.YoutubeExtractor
import network.MainServerApi
import okhttp3.OkHttpClient
import overlay.OverlayRegistry
import app.avatar.ContinuationParser
import app.avatar.ResultBuilder
import app.util.AppConfig as PlaybackConfig
import android.preference.PreferenceManager as PreferenceNames
import query.QueryParser
import app.resolver.JsonPathUtils
import timeformat.CacheSource
import startup.ActivityHelper
import app.media3.PreferenceInitializer as MoreStateCache
import strings.StringDecoder
import thirdparty.ThirdPartyRequestExecutor
import app.layout.Preferences
import web.CookieSyncState
import app.webview.WebViewHelper
import app.worker.DispatchTask

/**
 * Single AsyncTask subclass whose behaviour is fixed at construction by taskType; params are only
 * read by type 0.
 */
class BackgroundTask : AsyncTask<Any?, Any?, Any?> {
    /**
     * Selects the branch in both doInBackground and onPostExecute, so the same value drives the
     * background work and the UI-thread follow-up.
     */
    @JvmField
    val taskType: Int

    /**
     * Input of the job, cast per branch: for example an ImageCompressor for type 0, a
     * StoreSplashActivity for type 3, a DialogFragment for type 12.
     */
    @JvmField
    var target: Any? = null

    /**
     * Defaults to type 11, so a bare BackgroundTask() runs initializeApp.
     */
    constructor() : super() {
        taskType = 11
    }

    /**
     * Builds a task of any type for the given target.
     */
    constructor(taskType: Int, target: Any?, flag: Boolean) : super() {
        this.taskType = taskType
        this.target = target
    }

    /**
     * Same as the three-argument form, with the target given first.
     */
    constructor(target: Any?, taskType: Int) : super() {
        this.taskType = taskType
        this.target = target
    }

    /**
     * Type-7 task whose target is a session built from the query and continuation map; branch 7
     * later casts it to Session.
     */
    constructor(query: String, continuation: JsonMap) : super() {
        taskType = 7
        target = SessionFactory.create(query, continuation)
    }

    /**
     * Restores the store's list from a serialized string in its preferences. Holding the lock on
     * the items collection means other code synchronized on it never sees the cleared but not yet
     * refilled list. It falls back to restoreDefaults when nothing is saved or when parsing yields
     * an empty list. notifyLoaded fires only when saved items were actually added.
     */
    private fun loadItems(params: Array<out Any?>): Any? {
        val store = target as SavedItemStore
        val items = store.items
        val table = StringDecoder.table
        synchronized(items) {
            val preferences = store.preferences
            val saved = preferences.getString(StringDecoder.decode(-1715342696451188L, table), null)
            if (saved == null) {
                store.restoreDefaults()
            } else {
                // The list is cleared before parsing, so an empty parse result leaves it empty
                // until restoreDefaults refills it.
                store.items.clear()
                val list = AppUtils2.parseItems(saved)
                if (list.isEmpty()) {
                    store.restoreDefaults()
                } else {
                    store.items.addAll(list)
                    store.notifyLoaded()
                }
            }
        }
        // Returned value is not used: type 5 falls to the default onPostExecute.
        return StringDecoder.decode(-1715265387039860L, table)
    }

    /**
     * Same restore pattern as loadItems with its own preference key, using the Entries variants of
     * the default and notify calls; used by type 10.
     */
    private fun loadEntries(params: Array<out Any?>): Any? {
        val store = target as SavedItemStore
        val items = store.items
        val table = StringDecoder.table
        synchronized(items) {
            val preferences = store.preferences
            val saved = preferences.getString(StringDecoder.decode(-1928824045898868L, table), null)
            if (saved == null) {
                store.restoreDefaultEntries()
            } else {
                store.items.clear()
                val list = AppUtils2.parseItems(saved)
                if (list.isEmpty()) {
                    store.restoreDefaultEntries()
                } else {
                    store.items.addAll(list)
                    store.notifyEntriesLoaded()
                }
            }
        }
        return StringDecoder.decode(-1928738146552948L, table)
    }

    /**
     * Fills global state in a set order: the search controller and app preferences first, then the
     * base URL and settings read from them, then two request executors with cookie and
     * restricted-mode headers, extractor language and country, overlay listeners, layout mode and
     * a first-run timestamp. Returns null, so onPostExecute does nothing beyond the default.
     */
    private fun initializeApp(params: Array<out Any?>): Any? {
        AppContext.searchController = AppServices.sharedService().searchController as SearchController
        val app = target as AppContext
        val table = StringDecoder.table
        AppContext.sharedPrefs = app.getSharedPreferences(StringDecoder.decode(-1977597694512244L, table), 0)
        // A stored base URL overrides the current one; when none is stored, ApiConfig.baseUrl
        // keeps its existing value.
        ApiConfig.baseUrl = AppContext.getPreferences().getString(StringDecoder.decode(-1977640644185204L, table), ApiConfig.baseUrl)
        AppContext.appResources = app.resources
        val defaultPrefs = app.getSharedPreferences(PreferenceNames.getDefaultSharedPreferencesName(app), 0)
        AppContext.defaultPrefs = defaultPrefs
        AppContext.startupSetting = defaultPrefs.getString(
            StringDecoder.decode(-1977683593858164L, table),
            StringDecoder.decode(-1977739428433012L, table)
        )
        // The config key is assigned before AppConfig.load runs with the preferences opened just
        // above.
        AppConfig.configKey = StringDecoder.decode(-1979062278360180L, table)
        AppConfig.load(app, AppContext.sharedPrefs)
        // A failure to build the CacheSource is only logged, which leaves sessionStore as it was
        // and lets initialization continue.
        try {
            AppUtils2.sessionStore = CacheSource(AppUtils2.getAppLocale(app))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Primary request executor: cookies and restricted-mode header
        val executor = HttpRequestExecutor(OkHttpClient.Builder())
        app.applicationContext
        val settings = AppContext.getSharedSettings()
        // The cookie header value is the stored recaptcha cookie string, which is null when none
        // was saved.
        val cookiesKey = app.applicationContext.getString(R.string.recaptcha_cookies_key)
        val cookieHeader = StringDecoder.decode(-1978538292350068L, table)
        val cookies = settings.getString(cookiesKey, null)
        executor.headers.put(cookieHeader, cookies)
        val restrictedKey = app.applicationContext.getString(R.string.youtube_restricted_mode_enabled)
        // Restricted mode adds a header when the setting is on and removes it otherwise, so
        // running initialization again reflects the current setting.
        if (AppContext.getSharedSettings().getBoolean(restrictedKey, false)) {
            val header = StringDecoder.decode(-3093455967816820L, table)
            val value = StringDecoder.decode(-3093576226901108L, table)
            executor.headers.put(header, value)
        } else {
            val header = StringDecoder.decode(-3093644946377844L, table)
            executor.headers.remove(header)
        }
        val cache = ResponseCache.cache
        // Eviction runs under the cache's own lock so concurrent users of ResponseCache don't see
        // a half-cleared cache.
        synchronized(cache) {
            cache.evictAll()
        }
        val language = AppUtils2.getContentLanguage(app)
        val country = AppUtils2.getContentCountry(app)
        // The extractor receives the first executor together with the content language and country
        // read from the app.
        ExtractorConfig.downloader = executor
        ExtractorConfig.language = language
        ExtractorConfig.country = country

        // Second request executor, configured the same way
        val executor2 = ThirdPartyRequestExecutor(OkHttpClient.Builder())
        app.applicationContext
        val settings2 = AppContext.getSharedSettings()
        val cookiesKey2 = app.applicationContext.getString(R.string.recaptcha_cookies_key)
        val cookieHeader2 = StringDecoder.decode(-1978615601761396L, table)
        val cookies2 = settings2.getString(cookiesKey2, null)
        executor2.headers.put(cookieHeader2, cookies2)
        val restrictedKey2 = app.applicationContext.getString(R.string.youtube_restricted_mode_enabled)
        // Same toggle as for the first executor, applied to the second one.
        if (AppContext.getSharedSettings().getBoolean(restrictedKey2, false)) {
            val header = StringDecoder.decode(-2905795961752692L, table)
            val value = StringDecoder.decode(-2905916220836980L, table)
            executor2.headers.put(header, value)
        } else {
            val header = StringDecoder.decode(-2905984940313716L, table)
            executor2.headers.remove(header)
        }
        ResponseCache.clear()
        val store = AppUtils2.getContentLanguage(app)
        val dataClient = AppUtils2.getContentCountry(app)
        // Here store holds the content language and dataClient the content country, despite their
        // names.
        Preferences.httpExecutor = executor2
        Preferences.dataStore = store
        Preferences.dataClient = dataClient

        // Called only for its side effects; the returned value is not kept.
        app.getClientUuid()
        // Two listener instances that differ only in the integer argument, 0 and 1.
        OverlayRegistry.overlayView = SuggestionsFetchListener(app, 0)
        JsonPathUtils.unavailableContentView = SuggestionsFetchListener(app, 1)
        AppContext.savedFlag = AppContext.getPreferences().getBoolean(StringDecoder.decode(-1979092343131252L, table), false)
        // The stored mode defaults to 2, so useNewLayout is true when nothing is stored or when
        // the value is 1 or 2. A stored 0 makes it false.
        val layoutMode = app.getSharedPreferences(StringDecoder.decode(-1823489972964468L, StringDecoder.table), 0)
            .getInt(StringDecoder.decode(-1979135292804212L, table), 2)
        AppContext.useNewLayout = layoutMode == 2 || layoutMode == 1
        ActivityHelper.register(app)
        PlaybackConfig.cachedSettings = MoreStateCache.INSTANCE
        AppContext.webViewHelper = WebViewHelper()
        // On the first run, this stores the current time and sets the flag. apply() writes
        // asynchronously, so later runs take the else branch. The timestamps read in either branch
        // are not kept.
        if (!AppContext.sharedPrefs.getBoolean(StringDecoder.decode(-1979156767640692L, table), false)) {
            val editor = AppContext.sharedPrefs.edit()
            editor.putLong(StringDecoder.decode(-1979208307248244L, table), System.currentTimeMillis())
            editor.putBoolean(StringDecoder.decode(-1979259846855796L, table), true)
            editor.apply()
            System.currentTimeMillis()
        } else {
            AppContext.sharedPrefs.getLong(StringDecoder.decode(-1979311386463348L, table), 0L)
        }
        AppContext.sharedPrefs.getLong(StringDecoder.decode(-1979362926070900L, table), 0L)
        return null
    }

    private fun discard(any: Any?) {
    }

    /**
     * Every unlisted type, including 12, reaches the default branch and returns the session cookie
     * read by CookieUtils.
     */
    @Suppress("UNCHECKED_CAST")
    override fun doInBackground(vararg params: Any?): Any? {
        when (taskType) {
            0 -> {
                val uris = params as Array<Uri>
                val compressor = target as ImageCompressor
                val maxFileSize = compressor.maxFileSize
                val uri = uris[0]
                var result: File? = null
                var sourceFile: File?
                try {
                    // The picked content is copied into a fixed cache file that each run
                    // overwrites. A missing descriptor or an IOException sets sourceFile to null,
                    // which makes the task return null so that onPostExecute shows the compression
                    // error.
                    sourceFile = File(compressor.cacheDir, "image_picker.png")
                    val descriptor = compressor.contentResolver.openFileDescriptor(uri, "r")
                    if (descriptor != null) {
                        val fileDescriptor = descriptor.fileDescriptor
                        if (fileDescriptor != null) {
                            val inChannel = FileInputStream(fileDescriptor).channel
                            val outChannel = FileOutputStream(sourceFile).channel
                            // Copies the whole source, from position 0 for inChannel.size() bytes,
                            // into the cache file.
                            outChannel.transferFrom(inChannel, 0L, inChannel.size())
                            inChannel.close()
                            outChannel.close()
                        } else {
                            sourceFile = null
                        }
                    } else {
                        sourceFile = null
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    sourceFile = null
                }
                if (sourceFile != null) {
                    // Compress harder on each attempt until size and dimension limits are met
                    var compressed: File? = null
                    var attempt = 0
                    var lastAttempt = 0
                    // Each pass deletes the previous output before compressing at the current
                    // level. When compress returns null at level 0, the result is null. At a
                    // higher level, the file is recompressed at the last level tried, because that
                    // earlier output was already deleted, and the new file is returned.
                    while (true) {
                        if (compressed != null) {
                            compressed.delete()
                        }
                        compressed = compressor.compress(sourceFile, attempt)
                        if (compressed == null) {
                            if (attempt > 0) {
                                result = compressor.compress(sourceFile, lastAttempt)
                            }
                            return result
                        }
                        val nextAttempt: Int
                        if (maxFileSize > 0L) {
                            val excess = compressed.length() - maxFileSize
                            // Bigger overshoot means a bigger step. With maxFileSize 1048576, a
                            // 2.8 MB output (excess about 1.8 MB) jumps 3 levels, excess 600000
                            // jumps 2, and excess 100000 or any negative excess jumps 1. With no
                            // size limit the level rises by 1.
                            nextAttempt = (if (excess > 1048576) 3 else if (excess > 512000) 2 else 1) + attempt
                        } else {
                            nextAttempt = attempt + 1
                        }
                        val maxHeight = compressor.maxHeight
                        val maxWidth = compressor.maxWidth
                        var needsMore: Boolean
                        // Exceeding the size limit settles the decision and skips the dimension
                        // check.
                        if (maxFileSize > 0L && compressed.length() - maxFileSize > 0L) {
                            needsMore = true
                        } else {
                            needsMore = false
                        }
                        // The dimension check runs only when both limits are positive and decodes
                        // bounds only, without pixels. For example, a 4000x3000 output with a
                        // 2000x2000 limit needs another pass.
                        if (!needsMore && maxWidth > 0 && maxHeight > 0) {
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(compressed.absolutePath, options)
                            val size = Pair(options.outWidth, options.outHeight)
                            if (size.first <= maxWidth && size.second <= maxHeight) {
                                needsMore = false
                            } else {
                                needsMore = true
                            }
                        }
                        // Once the limits are met, the listed EXIF tags present on the source are
                        // copied onto the compressed file. A failure there is logged, but the
                        // compressed file is still returned.
                        if (!needsMore) {
                            try {
                                val original = ExifAttributes(sourceFile)
                                val copy = ExifAttributes(compressed)
                                for (tag in listOf(
                                    "FNumber", "ExposureTime",
                                    "ISOSpeedRatings", "GPSAltitude", "GPSAltitudeRef", "FocalLength",
                                    "GPSDateStamp", "WhiteBalance", "GPSProcessingMethod", "GPSTimeStamp",
                                    "DateTime", "Flash", "GPSLatitude", "GPSLatitudeRef", "GPSLongitude",
                                    "GPSLongitudeRef", "Make", "Model", "Orientation"
                                )) {
                                    if (original.getAttribute(tag) != null) {
                                        copy.setAttribute(tag, original.getAttribute(tag))
                                    }
                                }
                                copy.saveAttributes()
                            } catch (e: Exception) {
                                Log.e("ExifDataCopier", "Error preserving Exif data on selected image: $e")
                            }
                            return compressed
                        }
                        // Remembers the level just tried so a later null from compress can fall
                        // back to it.
                        lastAttempt = attempt
                        result = null
                        attempt = nextAttempt
                    }
                }
                return null
            }
            // Acts only when the session cookie differs from the last one recorded on the target.
            // TextUtils.equals treats two nulls as equal. On a change, it records the new value,
            // flushes the WebView cookie store and runs ClearPrefsTask.
            1 -> {
                val readSessionCookie = CookieUtils.readSessionCookie()
                val state = target as CookieSyncState
                if (!TextUtils.equals(state.url, readSessionCookie)) {
                    state.url = readSessionCookie
                    CookieManager.getInstance().flush()
                    ClearPrefsTask.INSTANCE.run()
                }
                return null
            }
            // Flushes the content holder's session off the UI thread.
            2 -> {
                (target as ContentHolder).getSession().flush()
                return null
            }
            // Three checks, each gated by comparing a preference string (with a default when
            // unset) to a decoded constant. The first touches CookieManager and sets isPaused when
            // that throws. The second sets isReady when a system feature is missing. Both report a
            // RuntimeException. The final gate decides the Boolean that onPostExecute uses to open
            // HomeActivity or show an alert.
            3 -> {
                val activity = target as StoreSplashActivity
                val preferences = AppContext.getPreferences()
                val table = StringDecoder.table
                if (preferences.getString(StringDecoder.decode(-2160361437858932L, table), StringDecoder.decode(-2160395797597300L, table)) ==
                    StringDecoder.decode(-2160400092564596L, table)
                ) {
                    try {
                        CookieManager.getInstance()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        activity.isPaused = true
                        CrashReporter.getInstance().report(RuntimeException(StringDecoder.decode(-2160408682499188L, table)))
                    }
                }
                if (AppContext.getPreferences().getString(StringDecoder.decode(-2160443042237556L, table), StringDecoder.decode(-2160481696943220L, table)) ==
                    StringDecoder.decode(-2160490286877812L, table) &&
                    !activity.packageManager.hasSystemFeature(StringDecoder.decode(-2160494581845108L, table))
                ) {
                    activity.isReady = true
                    CrashReporter.getInstance().report(RuntimeException(StringDecoder.decode(-2160601956027508L, table)))
                }
                if (AppContext.getPreferences().getString(StringDecoder.decode(-2160636315765876L, table), StringDecoder.decode(-2160670675504244L, table)) ==
                    StringDecoder.decode(-2160674970471540L, table)
                ) {
                    // Under this gate either flag fails the check. Under the alternative gate only
                    // isPaused does. In every other case the result is true.
                    if (activity.isReady || activity.isPaused) {
                        return false
                    }
                } else if (AppContext.getPreferences().getString(StringDecoder.decode(-2160683560406132L, table), StringDecoder.decode(-2160722215111796L, table)) ==
                    StringDecoder.decode(-2160726510079092L, table) && activity.isPaused
                ) {
                    return false
                }
                return true
            }
            // Same restore pattern as loadItems, with another key. The target is cast through the
            // SavedListHolder alias, and its items are cast to CopyOnWriteArrayList.
            4 -> {
                val holder = target as SavedListHolder
                val items = holder.items as CopyOnWriteArrayList<Any?>
                val table = StringDecoder.table
                synchronized(items) {
                    val preferences = holder.preferences as SharedPreferences
                    val saved = preferences.getString(StringDecoder.decode(-1712168715619444L, table), null)
                    if (saved == null) {
                        holder.restoreDefaults()
                    } else {
                        (holder.items as CopyOnWriteArrayList<Any?>).clear()
                        val list = AppUtils2.parseItems(saved)
                        if (list.isEmpty()) {
                            holder.restoreDefaults()
                        } else {
                            (holder.items as CopyOnWriteArrayList<Any?>).addAll(list)
                            holder.notifyLoaded()
                        }
                    }
                }
                return StringDecoder.decode(-1712108586077300L, table)
            }
            5 -> {
                return loadItems(params)
            }
            // Builds a request from a parsed, decoded query. If that fails, a HomeActionRunnable
            // with -1 is posted to the UI thread and request stays null.
            6 -> {
                val activity = (target as HomeFeedLoader).activity
                val table = StringDecoder.table
                var request: ResultBuilder?
                try {
                    request = ResultBuilder(ClientInfo.instance, QueryParser().parseRequest(StringDecoder.decode(-1720810189818996L, table)))
                } catch (exception3: Exception) {
                    activity.runOnUiThread(HomeActionRunnable(activity, -1))
                    exception3.printStackTrace()
                    request = null
                }
                try {
                    // The extractor result is stored first. If the request yields one video or
                    // fewer, it is replaced by a main-server response.
                    HomeActivity.resolvedStream = (AppContext.extractor as YoutubeExtractor).resolveStream(null)
                    try {
                        // A null request makes request!! throw inside the inner try, where it is
                        // only logged, so the extractor's stream stays in place.
                        val videos = request!!.buildResult(false).videos
                        if (videos == null || videos.size <= 1) {
                            val url = StringDecoder.decode(-1720994873412724L, table)
                            HomeActivity.resolvedStream = MainServerApi.instance.requestWithUrl(url, null)
                        }
                    } catch (exception23: Exception) {
                        exception23.printStackTrace()
                    }
                } catch (exception4: Exception) {
                    AppUtils.reportError(null, exception4)
                    exception4.printStackTrace()
                    activity.runOnUiThread(HomeActionRunnable(activity, -1))
                }
                return null
            }
            7 -> {
                try {
                    // An IOException yields a null response. response!! then throws, which the
                    // outer catch logs, so nothing is applied or dispatched.
                    val response = try {
                        val session = target as Session
                        MainServerApi.instance.requestWithUrl(StringDecoder.decode(-1723417234967668L, StringDecoder.table), session)
                    } catch (iOException: IOException) {
                        iOException.printStackTrace()
                        null
                    }
                    val continuationParser = ContinuationParser(ClientInfo.instance, response!!.manufacturer.toString(), 2)
                    HomeActivity.applyContinuationResponse(continuationParser.getResponse())
                    // Follows a fixed path into the second continuation item to reach the endpoint
                    // for the next page.
                    val map = continuationParser.root.getArray("onResponseReceivedActions").getObjectAt(0).getObject("appendContinuationItemsAction")
                        .getArray("continuationItems").getObjectAt(1).getObject("continuationItemRenderer").getObject("continuationEndpoint")
                    // Only a non-empty endpoint schedules the follow-up DispatchTask, which
                    // carries the response and the value 15.
                    if (map != null && !map.isEmpty()) {
                        AppContext.dispatch(DispatchTask(map, response, 15, false))
                    }
                } catch (execption2: Exception) {
                    execption2.printStackTrace()
                }
                return null
            }
            8 -> {
                (target as DetailBottomSheetView).viewModel.getListHandle().reload()
                return null
            }
            9 -> {
                (target as RelatedVideoLoader).sheetView.viewModel.getListHandle().load()
                return null
            }
            10 -> {
                return loadEntries(params)
            }
            11 -> {
                return initializeApp(params)
            }
            else -> {
                // Type 12 relies on this cookie string as its onPostExecute result.
                return CookieUtils.readSessionCookie()
            }
        }
    }

    /**
     * Runs on the UI thread. Types 0, 3 and 12 act on the result, type 7 does nothing, and the
     * rest defer to the default.
     */
    override fun onPostExecute(result: Any?) {
        when (taskType) {
            0 -> {
                val file = result as File?
                val provider: PickerProvider = target as ImageCompressor
                super.onPostExecute(file)
                // A null file means copying or compression failed, so the error string is shown
                // instead.
                if (file != null) {
                    val activity = provider.activity
                    // Before the new Uri is passed to the activity, previously recorded image and
                    // crop output files are deleted and their references cleared.
                    val uri = Uri.fromFile(file)
                    val capture = activity.e
                    if (capture != null) {
                        val capturedFile = capture.imageFile
                        if (capturedFile != null) {
                            capturedFile.delete()
                        }
                        capture.imageFile = null
                    }
                    val cropProvider = activity.mCropProvider
                    val outputFile = cropProvider.outputFile
                    if (outputFile != null) {
                        outputFile.delete()
                    }
                    cropProvider.outputFile = null
                    activity.M(uri)
                } else {
                    provider.showError(PickerR.string.error_failed_to_compress_image)
                }
            }
            3 -> {
                val activity = target as StoreSplashActivity
                try {
                    // A true result closes the splash screen and opens HomeActivity, and both
                    // AppConfig branches start the same activity. A false result shows the splash
                    // alert. Exceptions here are logged and reported rather than crashing.
                    if (result as Boolean) {
                        activity.finish()
                        if (AppConfig.enabled) {
                            activity.startActivity(Intent(activity, HomeActivity::class.java))
                        } else {
                            activity.startActivity(Intent(activity, HomeActivity::class.java))
                        }
                    } else {
                        StoreSplashActivity.showAlert(activity)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    CrashReporter.getInstance().report(exception)
                }
            }
            // Type 7 already dispatched its follow-up in the background, so nothing remains for
            // the UI thread.
            7 -> {
            }
            12 -> {
                try {
                    // Needs initializeApp to have set webViewHelper, and needs a non-null cookie
                    // result. Otherwise a cast fails and the exception is only logged.
                    val helper = AppContext.webViewHelper as WebViewHelper
                    val dialog = target as DialogFragment
                    helper.start(dialog.mActivity, dialog.mCallback, dialog.mPayload, result as String)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            else -> {
                super.onPostExecute(result)
            }
        }
    }
}
