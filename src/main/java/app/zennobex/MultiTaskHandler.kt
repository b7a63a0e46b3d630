/*
 * Routes many unrelated callbacks through one class: each method casts target to the type it
 * needs, so only the methods that match the object an instance was built with can run without a
 * ClassCastException. The type code is read only by call and get, which branch on 21 and 10;
 * elsewhere the method invoked decides the role. Some methods share a target: the bundle readers
 * look up keys in one Bundle, with a fallback from gcm.n. to gcm.notification. keys. register and
 * getEntry share one HashMap of entries. writeCacheFile builds on getNetworkCacheDir and
 * buildCacheFileName, and saveDownloadInfo picks between an update and insertDownloadInfo.
 */
package app.zennobex

import androidx.core.view.accessibility.AccessibilityViewCommand as AccessibilityCommand
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments
import app.function.Consumer2 as EventAction
import java.lang.Runnable as FolderCallback
import app.media2.GroupListener as HeaderCallback
import app.media2.ItemAdapter2 as ResolutionAdapter
import android.content.ContentValues
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.Parcelable
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.R.attr
import androidx.viewpager2.widget.ViewPager2
import kotlin.coroutines.Continuation as PendingResult
import bridging.Transformer
import java.util.Objects as NullChecks
import code.neon.app.musicplayer.fragments.player.PlayerAlbumCoverFragment
import app.color.ColorScheme
import colorutil.ColorTools
import com.rennolix.mp4mp3.app.HomeActivity
import com.rennolix.mp4mp3.videodownloader.FolderPickerActivity
import com.common.helper.ext.AllViewsFragment
import com.common.helper.ext.BaseFragment2
import com.common.helper.ext.CustomizedFragment
import com.common.helper.ext.SingleFragment
import com.common.helper.ext.SingleFragmentAdt
import com.rennolix.mp4mp3.videodownloader.R
import com.travijuu.numberpicker.library.NumberPicker
import androidx.appcompat.app.AppCompatDelegate as CompatDelegate
import com.rennolix.mp4mp3.app.ContextHolder
import androidx.appcompat.app.ActionBarDrawerToggle.Delegate as DrawerDelegate
import app.media4.AdResponse as ContentItem
import app.media4.VideoInfo
import app.jsbridge.StorageHelper
import crash.CrashFiles
import database.DownloadDatabase
import dispatch.Dispatcher
import disposal.Cancellable
import download.DownloadTask
import androidx.core.graphics.drawable.DrawableCompat as DrawableTools
import engine.EngineComponents
import engine.EngineModule
import errors.RegistrationException
import app.extractor.TimedEvent as AppEvent
import factories.InstanceFactory
import filters.Condition
import fonts.FontCallback
import fragmentext.FragmentThemes
import app.media2.ValueHolder
import okhttp3.Call as HttpCall
import http.HttpCallback
import okhttp3.Response as HttpResponse
import inject.InstanceProvider
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.MissingFormatArgumentException
import layouts.LayoutTypes
import app.media3.ResultCallback as ContentListener
import player.PlayerStyle
import observers.CompletionObserver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import player.PlayerPanel
import player.PlaylistCallback
import app.media2.Refreshable as Refresher
import registry.Entry
import registry.FallbackEntry
import routing.RouteHandler
import kotlin.jvm.internal.Intrinsics as ObjectChecks
import services.ServiceClient
import settings.PlayerSettings
import sources.SourceProvider
import app.media2.Refreshable as ContentCallback
import streamio.StreamUtils
import streams.StreamInfo
import strings.StringDecoder
import suppliers.ValueSupplier
import support.MultiHolder
import androidx.appcompat.widget.TintTypedArray as StyledAttributes
import support.TextColors
import typeface.TypefaceHolder
import video.PlaybackQueue
import video.VideoLink
import video.VideoLinkListener
import app.util4.ViewUtils.Companion as ViewTools
import wiring.ComponentSet

/**
 * Shared callback implementation; [type] selects which role an instance plays
 * and [target] holds the object it works on.
 */
class MultiTaskHandler @JvmOverloads constructor(val type: Int, @JvmField var target: Any? = null) :
    HttpCallback,
    ContentListener,
    EventAction,
    InstanceProvider,
    DrawerDelegate,
    VideoLinkListener,
    PlaylistCallback,
    androidx.lifecycle.Observer<Any?>,
    AccessibilityCommand,
    Condition,
    CompletionObserver,
    InstanceFactory,
    ContentCallback,
    HeaderCallback,
    FolderCallback,
    ValueSupplier,
    FontCallback {
    /**
     * Writes one download task row, keyed by video_url. If the task is already marked saved or a
     * matching row is found, the listed columns are updated in a transaction; otherwise
     * insertDownloadInfo adds the row. Nothing is written when the database gives no writable
     * handle. The update leaves video_url and download_time unchanged, while file_name and
     * file_path are written only on this path.
     */
    fun saveDownloadInfo(c: DownloadTask) {
        val db =
            (target as DownloadDatabase).writableDatabase
                ?: return
        // Because c.saved is checked first, a task this code has already inserted skips the lookup
        // query.
        if (c.saved || hasDownloadInfo(db, c)) {
            db.beginTransaction()
            try {
                val values = ContentValues()
                values.put("mime_type", c.mimeType)
                values.put("task_state", c.taskState)
                values.put("video_type", c.videoType)
                values.put("percent", c.percent)
                values.put("cached_length", c.cachedLength)
                values.put("total_length", c.totalLength)
                values.put("cached_ts", c.cachedTs)
                values.put("total_ts", c.totalTs)
                values.put("completed", c.completed)
                values.put("file_name", c.fileName)
                values.put("file_path", c.filePath)
                values.put("cover_url", c.coverUrl)
                values.put("cover_path", c.coverPath)
                values.put("video_title", c.title)
                values.put("group_name", c.groupName)
                val whereClause = "video_url = ?"
                val whereArgs =
                    arrayOf(c.url)
                // Matches rows by URL; if no row matches, nothing changes and no insert follows.
                db.update("video_download_info", values, whereClause, whereArgs)
                // Without this mark, endTransaction rolls the update back.
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                e.message
            } finally {
                // Runs after both success and failure, so the transaction opened above is always
                // closed.
                db.endTransaction()
            }
            return
        }
        insertDownloadInfo(db, c)
    }

    /**
     * Applies a new color scheme to the album-cover fragment only when position is the page it
     * currently shows, so calls for other pages change nothing. The scheme goes first to the color
     * callbacks, then to the picker background, then to the lyrics colors chosen by player style.
     */
    fun updateCoverStyle(
        colors: ColorScheme,
        position: Int,
    ) {
        val fragment =
            (target as PlayerAlbumCoverFragment)
        if (fragment.currentPosition == position) {
            val callbacks = fragment.colorCallbacks
            if (callbacks != null) {
                callbacks.onColorChanged(colors)
            }
            // Each of the three text colors depends on whether the fragment's surface color counts
            // as light.
            val primaryColor =
                TextColors.primaryTextColor(
                    fragment.requireContext(),
                    ColorTools.isLight(FragmentThemes.surfaceColor(fragment)),
                )
            val secondaryColor =
                TextColors.secondaryTextColor(
                    fragment.requireContext(),
                    ColorTools.isLight(FragmentThemes.surfaceColor(fragment)),
                )
            val tintColor =
                TextColors.disabledTextColor(
                    fragment.requireContext(),
                    ColorTools.isLight(FragmentThemes.surfaceColor(fragment)),
                )
            fragment.requireContext()
            // mutate() gives the wrapped drawable its own state, separate from other drawables
            // built from the same source.
            val drawable: Drawable = ColorDrawable(0)
            val wrapped =
                DrawableTools.wrap(drawable)
                    .mutate()
            drawable.setTint(tintColor)
            // binding!! throws NullPointerException when the fragment has no binding at this
            // point.
            val binding = fragment.binding!!
            (binding.picker as NumberPicker).background = wrapped
            // Flat, Normal and Material follow the adaptive-color setting. Color and Classic
            // always use the scheme's colors. Blur uses white (-1) with half-alpha white as the
            // secondary color. Any other style uses the theme colors computed above.
            when (PlayerSettings.playerStyle()) {
                PlayerStyle.Flat,
                PlayerStyle.Normal,
                PlayerStyle.Material,
                -> {
                    if (PlayerSettings.isAdaptiveColor()) {
                        fragment.setLyricsColors(colors.primaryTextColor, colors.secondaryTextColor)
                    } else {
                        fragment.setLyricsColors(primaryColor, secondaryColor)
                    }
                }

                PlayerStyle.Color, PlayerStyle.Classic -> {
                    fragment.setLyricsColors(colors.primaryTextColor, colors.secondaryTextColor)
                }

                PlayerStyle.Blur -> {
                    fragment.setLyricsColors(-1, ColorTools.withAlpha(0.5f, -1))
                }

                else -> {
                    fragment.setLyricsColors(primaryColor, secondaryColor)
                }
            }
        }
    }

    /**
     * Packs a children-changed notice into a Bundle and sends it as message 3 through sendMessage.
     * A list that is not an ArrayList is copied into one, because putParcelableArrayList needs
     * that type. A null list leaves the item-list key absent. The element cast is unchecked, so a
     * non-Parcelable element fails only when the bundle is written or read.
     */
    @Throws(RemoteException::class)
    fun notifyChildrenChanged(
        mediaId: String?,
        children: List<*>?,
        options: Bundle?,
    ) {
        val data = Bundle()
        data.putString("data_media_item_id", mediaId)
        data.putBundle("data_options", options)
        data.putBundle("data_notify_children_changed_options", null)
        if (children != null) {
            @Suppress("UNCHECKED_CAST")
            val itemList: ArrayList<Parcelable> =
                if (children is ArrayList<*>) {
                    children as ArrayList<Parcelable>
                } else {
                    ArrayList(children as List<Parcelable>)
                }
            data.putParcelableArrayList("data_media_item_list", itemList)
        }
        sendMessage(3, data)
    }

    /**
     * Returns a copy of the Bundle target that keeps only the key "from" and keys starting with
     * "google.c.a."; the original is not changed. Keys are read from the original while they are
     * removed from the copy, so the set being iterated is never modified. For example, {from,
     * google.c.a.e, gcm.n.title} yields {from, google.c.a.e}.
     */
    fun filterBundle(): Bundle {
        val data =
            target as Bundle
        val newBundle = Bundle(data)
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                newBundle.remove(key)
            }
        }
        return newBundle
    }

    /**
     * Returns the lottie_network_cache directory inside the context's cache directory, creating it
     * when absent. A plain file at that path is deleted first, so that mkdirs can put a directory
     * in its place.
     */
    fun getNetworkCacheDir(): File {
        val holder = target as ContextHolder
        val cacheDir =
            File((holder.context as Context).cacheDir, "lottie_network_cache")
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * Reads the whole file held in target and parses it as a JSON object. Returns null when the
     * file is missing, or when reading or parsing throws; errors are logged first.
     */
    fun readCachedSettings(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", 3)
        var fis: FileInputStream? = null
        try {
            val cachedSettingsFile =
                target as File
            if (cachedSettingsFile.exists()) {
                fis = FileInputStream(cachedSettingsFile)
                val jsonString = StreamUtils.readFully(fis)
                return JSONObject(jsonString)
            }
            Log.isLoggable("FirebaseCrashlytics", 2)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            // Runs even after the return inside try, so the stream is closed on every path; fis is
            // still null when the file was missing.
            StreamUtils.closeOrLog(fis, "Error while closing settings cache file.")
        }
        return null
    }

    /**
     * Wraps data in a Message with the given what code and arg1 fixed at 2, then sends it through
     * the Messenger target. send throws RemoteException when the receiving side is gone.
     */
    @Throws(RemoteException::class)
    fun sendMessage(
        what: Int,
        data: Bundle,
    ) {
        val msg = Message.obtain()
        msg.what = what
        msg.arg1 = 2
        msg.data = data
        (target as Messenger).send(msg)
    }

    /**
     * Copies stream into a temp-named file in the network cache directory, 1024 bytes at a time,
     * and returns that file. An existing file with the same name is overwritten, and both streams
     * are closed by use even when the copy throws.
     */
    @Throws(IOException::class)
    fun writeCacheFile(
        cacheKey: String,
        stream: InputStream,
        extension: CacheFileExtension,
    ): File {
        val fileName =
            buildCacheFileName(
                cacheKey,
                extension,
                true,
            )
        val file =
            File(
                getNetworkCacheDir(),
                fileName,
            )
        stream.use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(1024)
                while (true) {
                    val count = input.read(buffer)
                    // read returns -1 only at end of stream; a count of 0 writes nothing and the
                    // loop reads again.
                    if (count == -1) {
                        break
                    }
                    output.write(buffer, 0, count)
                }
                output.flush()
            }
        }
        return file
    }

    /**
     * Forwards the subscription to the CompletionObserver held in target; onComplete and onError
     * forward to it in the same way.
     */
    override fun onSubscribe(
        cancellable: Cancellable,
    ) {
        (target as CompletionObserver).onSubscribe(cancellable)
    }

    /**
     * Rebuilds the fragment's header from its adapter holder: it sets the title when one exists,
     * lays out the covers by the number of entry URLs, then shows or hides the resolution list.
     * There are four layouts: 0 URLs clears the first image; 1 URL loads a single cover; 2 URLs
     * show two covers; 3 or more load three covers. Each branch sets the visibility of every cover
     * view, so no part of an earlier layout stays on screen.
     */
    override fun refresh() {
        val fragment =
            target as SingleFragmentAdt
        val title = fragment.getAdapterHolder().title
        if (title != null) {
            val textTitle =
                fragment.titleView
            textTitle?.text = title
        }
        val urls = fragment.getAdapterHolder().entries
        // A null entries list counts as 0, so urls is not null in any later branch that indexes
        // it.
        val count = urls?.size ?: 0
        if (count == 0) {
            val imgCover =
                fragment.firstImage
            if (imgCover != null) {
                imgCover.visibility = View.VISIBLE
            }
            val imgCover2Top =
                fragment.secondImage
            if (imgCover2Top != null) {
                imgCover2Top.visibility = View.INVISIBLE
            }
            val imgCover2Bottom =
                fragment.thirdImage
            if (imgCover2Bottom != null) {
                imgCover2Bottom.visibility = View.INVISIBLE
            }
            val frameOverlay =
                fragment.captionView
            if (frameOverlay != null) {
                frameOverlay.visibility = View.VISIBLE
            }
            val containerTopCover =
                fragment.leftIcon
            if (containerTopCover != null) {
                containerTopCover.visibility = View.GONE
            }
            val containerBottomCover =
                fragment.rightIcon
            if (containerBottomCover != null) {
                containerBottomCover.visibility = View.GONE
            }
            val coverParams =
                fragment.firstImage?.layoutParams as? RelativeLayout.LayoutParams
            val margin =
                ViewTools.dpToPx(16, fragment.context)
            coverParams?.marginStart = margin
            coverParams?.topMargin = margin
            coverParams?.width = ViewTools.dpToPx(130, fragment.context)
            coverParams?.height = ViewTools.dpToPx(72, fragment.context)
            fragment.firstImage?.setImageDrawable(null)
            val infoParams =
                fragment.divider?.layoutParams as? RelativeLayout.LayoutParams
            infoParams?.topMargin = ViewTools.dpToPx(13, fragment.context)
            // The caption ends INVISIBLE after this branch, because this later assignment
            // overrides the VISIBLE set above.
            fragment.releaseItems()
            val frameOverlay2 =
                fragment.captionView
            if (frameOverlay2 != null) {
                frameOverlay2.visibility = View.INVISIBLE
            }
        } else if (count == 1) {
            val imgCover =
                fragment.firstImage
            if (imgCover != null) {
                imgCover.visibility = View.VISIBLE
            }
            val imgCover2Top =
                fragment.secondImage
            if (imgCover2Top != null) {
                imgCover2Top.visibility = View.INVISIBLE
            }
            val imgCover2Bottom =
                fragment.thirdImage
            if (imgCover2Bottom != null) {
                imgCover2Bottom.visibility = View.INVISIBLE
            }
            val frameOverlay =
                fragment.captionView
            if (frameOverlay != null) {
                frameOverlay.visibility = View.VISIBLE
            }
            val containerTopCover =
                fragment.leftIcon
            if (containerTopCover != null) {
                containerTopCover.visibility = View.GONE
            }
            val containerBottomCover =
                fragment.rightIcon
            if (containerBottomCover != null) {
                containerBottomCover.visibility = View.GONE
            }
            fragment.firstImage?.setCornerRadius(ViewTools.dpToPx(4, fragment.context))
            val coverParams =
                fragment.firstImage?.layoutParams as? RelativeLayout.LayoutParams
            val margin =
                ViewTools.dpToPx(16, fragment.context)
            coverParams?.marginStart = margin
            coverParams?.topMargin = margin
            coverParams?.width = ViewTools.dpToPx(130, fragment.context)
            coverParams?.height = ViewTools.dpToPx(72, fragment.context)
            val infoParams =
                fragment.divider?.layoutParams as? RelativeLayout.LayoutParams
            infoParams?.topMargin = ViewTools.dpToPx(16, fragment.context)
            val titleParams =
                fragment.overlayLayout?.layoutParams as? RelativeLayout.LayoutParams
            titleParams?.width = ViewTools.dpToPx(130, fragment.context)
            fragment.releaseItems()
            val frameOverlay2 =
                fragment.captionView
            if (frameOverlay2 != null) {
                frameOverlay2.visibility = View.INVISIBLE
            }
            // urls[0] as String throws ClassCastException if entries holds values that are not
            // Strings.
            ViewTools.loadImageWithPlaceholder(fragment.firstImage, urls[0] as String, null)
        } else if (count != 2) {
            val imgCover =
                fragment.firstImage
            if (imgCover != null) {
                imgCover.visibility = View.VISIBLE
            }
            val imgCover2Top =
                fragment.secondImage
            if (imgCover2Top != null) {
                imgCover2Top.visibility = View.VISIBLE
            }
            val imgCover2Bottom =
                fragment.thirdImage
            if (imgCover2Bottom != null) {
                imgCover2Bottom.visibility = View.VISIBLE
            }
            val frameOverlay =
                fragment.captionView
            if (frameOverlay != null) {
                frameOverlay.visibility = View.GONE
            }
            val containerTopCover =
                fragment.leftIcon
            if (containerTopCover != null) {
                containerTopCover.visibility = View.VISIBLE
            }
            val containerBottomCover =
                fragment.rightIcon
            if (containerBottomCover != null) {
                containerBottomCover.visibility = View.VISIBLE
            }
            fragment.firstImage?.setCornerRadius(ViewTools.dpToPx(4, fragment.context))
            fragment.secondImage?.setCornerRadius(ViewTools.dpToPx(4, fragment.context))
            fragment.thirdImage?.setCornerRadius(ViewTools.dpToPx(4, fragment.context))
            fragment.leftIcon?.setCornerRadius(ViewTools.dpToPx(4, fragment.context))
            fragment.rightIcon?.setCornerRadius(ViewTools.dpToPx(4, fragment.context))
            val infoParams =
                fragment.divider?.layoutParams as? RelativeLayout.LayoutParams
            infoParams?.topMargin = ViewTools.dpToPx(34, fragment.context)
            ViewTools.loadImageWithPlaceholder(fragment.firstImage, urls[0] as String, null)
            ViewTools.loadImageWithPlaceholder(fragment.secondImage, urls[1] as String, null)
            ViewTools.loadImageWithPlaceholder(fragment.thirdImage, urls[2] as String, null)
        } else {
            val imgCover =
                fragment.firstImage
            if (imgCover != null) {
                imgCover.visibility = View.VISIBLE
            }
            val imgCover2Top =
                fragment.secondImage
            if (imgCover2Top != null) {
                imgCover2Top.visibility = View.VISIBLE
            }
            val imgCover2Bottom =
                fragment.thirdImage
            if (imgCover2Bottom != null) {
                imgCover2Bottom.visibility = View.INVISIBLE
            }
            val frameOverlay =
                fragment.captionView
            if (frameOverlay != null) {
                frameOverlay.visibility = View.GONE
            }
            val containerTopCover =
                fragment.leftIcon
            if (containerTopCover != null) {
                containerTopCover.visibility = View.VISIBLE
            }
            val containerBottomCover =
                fragment.rightIcon
            if (containerBottomCover != null) {
                containerBottomCover.visibility = View.GONE
            }
            fragment.firstImage?.setCornerRadius(ViewTools.dpToPx(4, fragment.context))
            fragment.secondImage?.setCornerRadius(ViewTools.dpToPx(4, fragment.context))
            fragment.leftIcon?.setCornerRadius(ViewTools.dpToPx(4, fragment.context))
            val coverParams =
                fragment.firstImage?.layoutParams as? RelativeLayout.LayoutParams
            coverParams?.marginStart = ViewTools.dpToPx(28, fragment.context)
            coverParams?.topMargin = ViewTools.dpToPx(21, fragment.context)
            val infoParams =
                fragment.divider?.layoutParams as? RelativeLayout.LayoutParams
            infoParams?.topMargin = ViewTools.dpToPx(29, fragment.context)
            ViewTools.loadImageWithPlaceholder(fragment.firstImage, urls[0] as String, null)
            ViewTools.loadImageWithPlaceholder(fragment.secondImage, urls[1] as String, null)
        }
        // A null or empty track list hides the recycler view. Otherwise the adapter's own item
        // list is replaced in place, and notifyDataSetChanged redraws every row.
        val resolutions =
            fragment.getAdapterHolder().tracks
        if (resolutions != null && !resolutions.isEmpty()) {
            val resList =
                fragment.recyclerView
            if (resList != null) {
                resList.visibility = View.VISIBLE
            }
            val adapter = fragment.recyclerView?.adapter
            if (adapter != null) {
                // The adapter must be a ResolutionAdapter whose items is an ArrayList; any other
                // type throws ClassCastException.
                val resAdapter = adapter as ResolutionAdapter
                @Suppress("UNCHECKED_CAST")
                val items = resAdapter.items as ArrayList<Any?>
                items.clear()
                items.addAll(resolutions)
                resAdapter.notifyDataSetChanged()
            }
        } else {
            val resList =
                fragment.recyclerView
            if (resList != null) {
                resList.visibility = View.GONE
            }
        }
    }

    /**
     * Resumes the suspended coroutine held in target with the failure. onResponse resumes it with
     * the response, and a continuation may be resumed only once, so only one of the two may run
     * for each call.
     */
    override fun onFailure(
        call: HttpCall,
        ex: Throwable,
    ) {
        (target as PendingResult<Any?>).resumeWith(Result.failure(ex))
    }

    /**
     * Type 21 only refreshes the Refreshable target. Every other type treats target as a
     * CustomizedFragment and reloads its section list only for events with code 1246; other codes
     * are ignored. event is cast without a check, so an event of another type throws.
     */
    override fun call(event: Any?) {
        when (type) {
            21 -> {
                (target as Refresher).refresh()
            }

            else -> {
                val fragment =
                    target as CustomizedFragment
                if ((event as AppEvent).code == 1246) {
                    val adapter = fragment.getSectionAdapter()
                    if (adapter != null) {
                        adapter.listController.reload()
                    }
                }
            }
        }
    }

    /**
     * Builds EngineComponents from the seven slots of the ComponentSet target. The first four
     * slots are cast to SourceProvider, the next two to EngineModule and the last to MultiHolder;
     * a slot of another type throws ClassCastException.
     */
    override fun create(): Any {
        val set =
            (target as ComponentSet)
        return EngineComponents(
            set.first as SourceProvider,
            set.second as SourceProvider,
            set.third as SourceProvider,
            set.fourth as SourceProvider,
            set.fifth as EngineModule,
            set.sixth as EngineModule,
            set.seventh as MultiHolder,
        )
    }

    override fun run() {
        (target as FolderPickerActivity).reloadFolders()
    }

    /**
     * Updates only the title, leaving the covers and resolution list that refresh handles
     * untouched.
     */
    override fun onRefresh() {
        val fragment =
            target as SingleFragmentAdt
        val title = fragment.getAdapterHolder().title
        if (title != null) {
            val textTitle = fragment.titleView
            textTitle?.text = title
        }
    }

    /**
     * Prefers the action bar's themed context. Without an action bar it falls back to the
     * delegate's context, and throws when that is null too.
     */
    override fun getActionBarThemedContext(): Context =
        (target as CompatDelegate).let { it.supportActionBar?.themedContext ?: it.contextForDelegate!! }

    override fun onFontLoaded(
        t: Typeface,
    ) {
        val holder = target as TypefaceHolder
        // invalidate runs only when applyTypeface reports true, so a typeface the holder does not
        // take causes no redraw.
        if (holder.applyTypeface(t)) {
            holder.invalidate(false)
        }
    }

    /**
     * Type 10 returns the ServiceClient stored in the ValueHolder target, and requireNonNull
     * throws NullPointerException with the given message when it is null. Every other type builds
     * a new MultiHolder, with a fresh RouteHandler and Dispatcher, on each call, so nothing is
     * cached between calls.
     */
    override fun get(): Any? {
        when (type) {
            10 -> {
                val service =
                    (target as ValueHolder).value as ServiceClient?
                NullChecks.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
                return service
            }

            else -> {
                val context = (target as ContextHolder).context as Context
                val handler = RouteHandler(25)
                val dispatcher = Dispatcher(25)
                return MultiHolder(18, context, handler, dispatcher)
            }
        }
    }

    /**
     * Stores entry under its id in the HashMap target and returns that id. It throws
     * RegistrationException when the id is -1 and entry is not a FallbackEntry, or when the id is
     * already present; in both cases nothing is stored. A FallbackEntry with id -1 can therefore
     * be registered once, and a second one with -1 is rejected as a duplicate.
     */
    @Suppress("UNCHECKED_CAST")
    fun register(entry: Entry): Int {
        val entries = target as HashMap<Int, Entry>
        val table = StringDecoder.table
        val id = entry.id
        val kind = entry.kind
        // Only a FallbackEntry may be registered without an id
        if (id == -1 && entry !is FallbackEntry) {
            throw RegistrationException(
                StringDecoder.decode(-2914802508172404L, table) + id + StringDecoder.decode(-2914849752812660L, table) +
                    kind + StringDecoder.decode(-2915068796144756L, table),
            )
        }
        if (entries.containsKey(id)) {
            // The existing entry is read only so that its kind can appear in the error message.
            val existing = entries[id]
            throw RegistrationException(
                StringDecoder.decode(-2915128925686900L, table) + id + StringDecoder.decode(-2915176170327156L, table) +
                    kind + StringDecoder.decode(-2915206235098228L, table) + existing!!.kind +
                    StringDecoder.decode(-2915305019346036L, table),
            )
        }
        entries[id] = entry
        return id
    }

    /**
     * Adds the content child fragment the first time the observed VideoInfo arrives with a
     * non-empty streams list. Null pages and pages with no streams are skipped, and once isLoaded
     * is set every later page is ignored.
     */
    override fun onChanged(
        obj: Any?,
    ) {
        val page =
            obj as VideoInfo?
        val fragment = target as AllViewsFragment
        // isLoaded is set before the transaction, so the child is added at most once, even if
        // the commit throws and the throw is swallowed.
        if (!fragment.isLoaded && page != null) {
            val items =
                page.streams
            if (items != null && !items.isEmpty()) {
                fragment.isLoaded = true
                try {
                    val childFragmentManager =
                        fragment.childFragmentManager
                    val transaction = childFragmentManager.beginTransaction()
                    val child: BaseFragment2
                    // A CustomizedFragment is chosen only when the layout is customizable and a
                    // stored boolean preference, default false, is true; otherwise a
                    // SingleFragment is used and kept on the parent. and does not short-circuit,
                    // so the preference is read even when the layout check is false.
                    if (LayoutTypes.isCustomizable(page.layoutId) and
                        StorageHelper
                            .getAppPrefs()
                            .getBoolean(
                                StringDecoder.decode(-2365892802841716L, StringDecoder.table),
                                false,
                            )
                    ) {
                        child = CustomizedFragment()
                    } else {
                        val single = SingleFragment()
                        child = single
                        fragment.singleFragment = single
                    }
                    child.arguments = fragment.arguments
                    // The child goes into the container R.id.afc; commit schedules the transaction
                    // instead of running it at once.
                    transaction.add(R.id.afc, child, null)
                    transaction.commit()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * True only when an action bar exists and its display options include bit 4, which is
     * ActionBar.DISPLAY_HOME_AS_UP.
     */
    override fun isNavigationVisible(): Boolean {
        val delegate =
            (target as CompatDelegate)
        val actionBar =
            delegate.supportActionBar
        return actionBar != null && (actionBar.getDisplayOptions() and 4) != 0
    }

    /**
     * With no action bar this does nothing; otherwise both the up indicator and its content
     * description are set.
     */
    override fun setActionBarUpIndicator(
        drawable: Drawable?,
        contentDescription: Int,
    ) {
        val delegate =
            (target as CompatDelegate)
        val actionBar =
            delegate.supportActionBar
                ?: return
        actionBar.setHomeAsUpIndicator(drawable)
        actionBar.setHomeActionContentDescription(contentDescription)
    }

    override fun onResponse(
        call: HttpCall,
        response: HttpResponse,
    ) {
        (target as PendingResult<Any?>).resumeWith(Result.success(response))
    }

    /**
     * Finds the first item whose URL contains the link's URL, in the panel's playlist or, when
     * none is set, in the default playlist. It then queues the whole list from that index with
     * seek position 0 and opens the player. Because the match uses contains, a short link URL can
     * match a longer item URL. When nothing matches, the player is not opened.
     */
    override fun onVideoLink(
        link: VideoLink,
    ) {
        val state =
            (target as PlayerPanel).state
        val playlist = state.playlist
        val items =
            if (playlist == null) {
                state.defaultPlaylist.items
            } else {
                playlist.items
            }
        // index counts items in iteration order, so at a match it equals that item's position in
        // items; for example, a match on the third item plays from index 2.
        var index = 0
        for (info in items) {
            if ((info as StreamInfo).url.contains(link.url)) {
                if (index == 0) {
                    // For index 0, PlaybackQueue.index is set to 0.
                    PlaybackQueue.index = 0
                    PlaybackQueue.seekPosition = 0
                    PlaybackQueue.items = items
                    HomeActivity.instance.videoPlayer.open()
                    return
                }
                PlaybackQueue.index = index
                PlaybackQueue.seekPosition = 0
                PlaybackQueue.items = items
                HomeActivity.instance.videoPlayer.open()
                return
            }
            index++
        }
    }

    /**
     * Reads homeAsUpIndicator from the theme of getActionBarThemedContext and returns it, or null
     * when the theme defines none. recycle must follow getDrawable, because the attributes cannot
     * be read after it.
     */
    override fun getThemeUpIndicator(): Drawable? {
        val attributes =
            StyledAttributes
                .obtainStyledAttributes(getActionBarThemedContext(), null, intArrayOf(attr.homeAsUpIndicator))
        val drawable =
            attributes
                .getDrawable(0)
        attributes.recycle()
        return drawable
    }

    override fun onComplete() {
        (target as CompletionObserver).onComplete()
    }

    override fun onError(e: Throwable) {
        (target as CompletionObserver).onError(e)
    }

    /**
     * Passes the item straight to the ContentListener target.
     */
    override fun deliver(item: ContentItem) {
        (target as ContentListener).deliver(item)
    }

    /**
     * Moves the pager held in the ValueHolder back one page with smooth scrolling, only while user
     * input is enabled; it returns true either way. The target index is taken from the view v
     * passed in, while the page change is applied to the holder's pager; for example, v on page 3
     * sends the holder's pager to page 2.
     */
    override fun perform(
        v: View,
        info: CommandArguments?,
    ): Boolean {
        val pager =
            v as ViewPager2
        val holder =
            (target as ValueHolder)
        val previousItem =
            pager.currentItem - 1
        val owner =
            holder.value as ViewPager2
        if (owner.isUserInputEnabled) {
            owner.setCurrentItem(previousItem, true)
        }
        return true
    }

    override fun setActionBarDescription(title: Int) {
        val delegate =
            (target as CompatDelegate)
        val actionBar =
            delegate.supportActionBar
        // With no action bar the description is not set and the call returns quietly.
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(title)
        }
    }

    /**
     * True when the value is "1" or parses as true ignoring case, so "TRUE" gives true and "yes"
     * gives false. A missing key gives null, which parseBoolean treats as false.
     */
    fun getBooleanValue(name: String): Boolean {
        val stringValue = getStringValue(name)
        return "1" == stringValue || java.lang.Boolean.parseBoolean(stringValue)
    }

    @Suppress("UNCHECKED_CAST")
    /** The shorts card's presenter (type 18): the chosen video goes to its row's section callbacks. */
    fun onVideoSelected(video: app.ui3.MediaItem2) {
        (target as app.ui.RowViewHolder).listener.config.onVideoSelected(video)
    }

    /**
     * Reads from the same map that register fills; returns null when no entry has that id.
     */
    fun getEntry(id: Int): Entry? = (target as HashMap<Int, Entry>)[id]

    /**
     * Parses the value as a decimal Int, so "12" gives 12. It returns null when the value is
     * missing or empty, or when parsing fails, as with "1.5".
     */
    fun getIntegerValue(name: String): Int? {
        val value = getStringValue(name)
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                trimGcmPrefix(name)
                return null
            }
        }
        return null
    }

    /**
     * Matches when o equals target by equals; two nulls also count as a match.
     */
    override fun test(o: Any?): Boolean = ObjectChecks.areEqual(o, target)

    /**
     * Parses the value as a JSON array. It returns null when the value is missing or empty, or
     * when the text is not a valid array.
     */
    fun getJsonArrayValue(name: String): JSONArray? {
        val value = getStringValue(name)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                trimGcmPrefix(name)
                return null
            }
        }
        return null
    }

    /**
     * Finds display text for name in three steps. It first returns the literal value when not
     * empty. Otherwise it looks up the string resource named by name + "_loc_key" in packageName,
     * and formats it with name + "_loc_args" when that array exists. For example, a loc key
     * welcome with args ["5"] gives getString(id, "5"). Returns null when there is no loc key, the
     * resource is not found, or the args do not fill the format.
     */
    fun getLocalizedString(
        resources: Resources,
        packageName: String,
        name: String,
    ): String? {
        val text = getStringValue(name)
        if (!TextUtils.isEmpty(text)) {
            return text
        }
        val locKey = getStringValue(name + "_loc_key")
        if (TextUtils.isEmpty(locKey)) {
            return null
        }
        val identifier = resources.getIdentifier(locKey, "string", packageName)
        // getIdentifier returns 0 when no string resource of that name exists in packageName.
        if (identifier == 0) {
            trimGcmPrefix(name + "_loc_key")
            return null
        }
        val array = getJsonArrayValue(name + "_loc_args")
        val args: Array<String>? =
            if (array == null) {
                null
            } else {
                // optString turns elements that are not strings into text, so a number such as 5
                // becomes "5".
                Array(array.length()) { i -> array.optString(i) }
            }
        if (args == null) {
            return resources.getString(identifier)
        }
        return try {
            // String.format ignores extra arguments; only too few arguments throw
            // MissingFormatArgumentException.
            resources.getString(identifier, *args)
        } catch (e: MissingFormatArgumentException) {
            trimGcmPrefix(name)
            Arrays.toString(args)
            null
        }
    }

    /**
     * Reads name from the Bundle target. When it is absent and starts with gcm.n., the same key
     * with gcm.notification. in place of that prefix is tried, so gcm.n.title falls back to
     * gcm.notification.title. Returns null when neither key exists or the value is not a String.
     */
    fun getStringValue(name: String): String? {
        val bundle =
            target as Bundle
        var key = name
        if (!bundle.containsKey(key)) {
            if (name.startsWith("gcm.n.")) {
                val altKey = name.replace("gcm.n.", "gcm.notification.")
                if (bundle.containsKey(altKey)) {
                    key = altKey
                }
            }
        }
        return bundle.getString(key)
    }

    /**
     * Takes the value first and the type second, then delegates to the primary constructor.
     */
    constructor(
        value: Any?,
        type: Int,
    ) : this(type, value)

    /**
     * Type 9: target is the settings JSON file in files.filesDir that readCachedSettings reads.
     */
    constructor(files: CrashFiles) : this(9, File(files.filesDir as File, "com.crashlytics.settings.json"))

    /**
     * Type 8: target is the given function.
     */
    constructor(produceNewData: Function1<*, *>) : this(8, produceNewData)

    /**
     * Type 22: sender becomes target, so the completion callbacks are forwarded to it.
     */
    constructor(sender: CompletionObserver, delegate: Transformer<*>) : this(22, sender)

    /**
     * Type 2 keeps its own copy of data, so entries the caller later adds to or removes from its
     * bundle are not seen by the bundle readers.
     */
    constructor(data: Bundle) : this(2, Bundle(data))

    /**
     * Type 7: target is a new empty map, used by register and getEntry.
     */
    constructor() : this(7, HashMap<Any, Any>())

    companion object {
        @JvmStatic
        fun trimGcmPrefix(key: String) {
            if (key.startsWith("gcm.n.")) {
                key.substring(6)
            }
        }

        @JvmStatic
        fun buildCacheFileName(
            cacheKey: String,
            extension: CacheFileExtension,
            isTemp: Boolean,
        ): String {
            val sanitizedKey = cacheKey.replace(Regex("\\W+"), "")
            val suffix =
                if (isTemp) {
                    extension
                        .tempExtension()
                } else {
                    extension
                        .extension
                }
            return "lottie_cache_" + sanitizedKey + suffix
        }

        // Inserts a new row for the task in one transaction. saved is set in finally, so it
        // becomes true after any attempt, and later calls to saveDownloadInfo then take the update
        // path.
        @JvmStatic
        fun insertDownloadInfo(
            db: SQLiteDatabase,
            c: DownloadTask,
        ) {
            db.beginTransaction()
            try {
                val values = ContentValues()
                values.put("video_url", c.url)
                values.put("mime_type", c.mimeType)
                values.put("download_time", c.downloadTime)
                values.put("percent", c.percent)
                values.put("task_state", c.taskState)
                values.put("video_type", c.videoType)
                values.put("cached_length", c.cachedLength)
                values.put("total_length", c.totalLength)
                values.put("cached_ts", c.cachedTs)
                values.put("total_ts", c.totalTs)
                values.put("completed", c.completed)
                values.put("cover_url", c.coverUrl)
                values.put("cover_path", c.coverPath)
                values.put("video_title", c.title)
                values.put("group_name", c.groupName)
                db.insert("video_download_info", null, values)
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                e.message
            } finally {
                db.endTransaction()
                c.saved = true
            }
        }

        // True when gcm.n.e, or its gcm.notification.e form, holds the string "1"; any other
        // value, including "true", gives false.
        @JvmStatic
        fun isNotificationFlagSet(data: Bundle): Boolean =
            "1" == data.getString("gcm.n.e") ||
                "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))

        // Queries every column of the rows with the task's URL. It returns true only when a first
        // row exists and its first column, read as a long, is positive. Any Exception during the
        // query or read gives false; other Throwables close the cursor and are rethrown.
        @JvmStatic
        fun hasDownloadInfo(
            db: SQLiteDatabase,
            c: DownloadTask,
        ): Boolean {
            var cursor: Cursor? = null
            var found = false
            try {
                val whereClause = "video_url = ?"
                // Joining with "" turns a null url into the text "null" rather than passing null
                // as a query argument.
                val whereArgs = arrayOf("" + c.url)
                cursor = db.query("video_download_info", null, whereClause, whereArgs, null, null, null, null)
                found = cursor != null && cursor.moveToFirst() && cursor.getLong(0) > 0L
            } catch (e: Exception) {
                e.message
                cursor?.close()
                return false
            } catch (th2: Throwable) {
                cursor?.close()
                throw th2
            }
            cursor?.close()
            return found
        }
    }
}
