/*
 * Presenter shared by several screens. Each constructor fills the untyped fields owner, state and
 * listeners with different objects, and every method casts them back to what one constructor
 * stored, so an instance serves only the methods that match how it was built. The activity form
 * handles links: handleLink rewrites the url, shows a blocking progress dialog and starts a fetch.
 * Success reaches onStreamLoaded and then openStream; failure reaches onError. Other forms read
 * video rows, decrypt hex input, keep a label registry, answer the floating player's menu or apply
 * theme colors.
 */
package app.ui3

import android.app.Dialog
import android.app.ProgressDialog
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.rennolix.mp4mp3.app.CustomSeekBar
import com.rennolix.mp4mp3.app.PlayerActivityPlayerView
import com.rennolix.mp4mp3.app.PlaylistDatabase_Impl
import com.rennolix.mp4mp3.app.VideoDatabase_Impl
import com.rennolix.mp4mp3.app.VideoPlayerActivity
import com.rennolix.mp4mp3.app.VideosView
import com.rennolix.mp4mp3.videodownloader.R
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import tracking.UrlExtractor
import callback.ProgressHandler
import config.BuildFlags
import app.media3.StreamFetchTask
import app.media3.ExecutorPools
import app.media3.HttpClient2
import ai.MediaSession
import app.media4.VideoInfo
import app.core.StreamDao
import app.core.StreamQuery
import net.StreamUpdate
import app.core.TrackInsertDao
import app.wrap.PreferenceHolder
import stream.MediaMode
import stream.StreamLoader
import tasks.DeliveryTask
import text.StringTable

class VideoPlayerPresenter : androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, ItemCallbacks, ListCallback2 {

    /**
     * The constructor's main collaborator, such as the ProgressDialog in the activity form, the
     * IvParameterSpec in the cipher form or the video id in the floating-player form; it is set
     * once and never reassigned.
     */
    @JvmField
    val owner: Any

    /**
     * Second per-form slot, such as the PreferenceStore whose theme the color helpers read or the
     * DownloadSource of the menu form; handleLink overwrites it with the StreamFetchTask it
     * starts.
     */
    @JvmField
    var state: Any? = null

    /**
     * Third per-form slot: the ActionRunnable3 registered with the PreferenceStore, the activity,
     * the database, the Cipher or the label map, depending on the constructor; it stays null in
     * the list-only form built with mode 4.
     */
    @JvmField
    var listeners: Any? = null

    /**
     * Player-screen form, the one applyPlayerColors expects: the screen is read through owner and
     * the theme through state.
     */
    constructor(actionListener: PlayerActivityListener, store: PreferenceStore) {
        // Built once per instance, so the same object is later both added to and removed from the
        // PreferenceStore's listeners.
        this.listeners = ActionRunnable3(this, 7)
        this.owner = actionListener
        this.state = store
    }

    /**
     * Video list form, used by setItems, applyListColors and the listener add and remove
     * callbacks.
     */
    constructor(videosViewRef: VideosViewRef, store: PreferenceStore) {
        this.listeners = ActionRunnable3(this, 25)
        this.owner = videosViewRef
        this.state = store
    }

    constructor(config: FlagConfig, callbacks: PrefsCache, task: MediaStreamHelper, mode: PlayerListenerAdapter) {
        this.listeners = config
        this.owner = callbacks
        this.state = task
    }

    /**
     * Mode 4 yields two empty lists and no listeners; any other mode prepares the parts decryptHex
     * uses.
     */
    constructor(mode: Int) {
        when (mode) {
            4 -> {
                this.owner = ArrayList<Any?>()
                this.state = ArrayList<Any?>()
            }
            else -> {
                val table = StringTable.table
                val iv = StringTable.decode(-1711833708170356L, table)
                val key = StringTable.decode(-1711906722614388L, table)
                this.owner = IvParameterSpec(iv.toByteArray())
                this.state = SecretKeySpec(key.toByteArray(), String(charArrayOf()))
                // If the cipher cannot be created, the exceptions are only printed and listeners
                // stays null, so a later decryptHex call fails with a plain Exception.
                try {
                    this.listeners = Cipher.getInstance(String(charArrayOf()))
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: NoSuchPaddingException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Row form: onItemAdded recolors it through applyRowColors; only the row and the store are
     * kept.
     */
    constructor(row: RowView, store: PreferenceStore, config: MultiTaskHandler, presenter: VideoPlayerPresenter) {
        this.listeners = ActionRunnable3(this, 20)
        this.owner = row
        this.state = store
    }

    /**
     * Activity form behind handleLink, onStreamLoaded, onError, openStream, logPlayback and
     * showMessage; state stays null until handleLink sets it.
     */
    constructor(activity: androidx.appcompat.app.AppCompatActivity) {
        val mode = MediaMode.ONLY_AUDIO
        this.listeners = activity
        val dialog = ProgressDialog(activity)
        this.owner = dialog
        // The dialog is indeterminate and the user cannot cancel it, so it closes only where this
        // class dismisses it: in onStreamLoaded, in onError, or in the unmatched-url branch of
        // handleLink.
        dialog.setProgressStyle(0)
        dialog.isIndeterminate = true
        dialog.setMessage(activity.getString(R.string.loading))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    /**
     * Playlist database form; the DAO and query objects are built over the same database instance.
     */
    constructor(db: PlaylistDatabase_Impl) {
        this.listeners = db
        this.owner = TrackInsertDao(this, db)
        this.state = StreamQuery(db, 5)
        StreamUpdate(db, 5)
    }

    /**
     * Video database form; loadAllVideos casts listeners back to this VideoDatabase_Impl.
     */
    constructor(db: VideoDatabase_Impl) {
        this.listeners = db
        this.owner = TrackInsertDao(db, 6, false)
        StreamQuery(db, 6)
        this.state = StreamUpdate(db, 6)
    }

    /**
     * Registry form used by register and valueFor: listeners maps labels to entries, and owner
     * lists the holders refreshed on each registration.
     */
    constructor(registry: VideoInfoLoader, registryOwner: RecentSearchStore) {
        this.listeners = HashMap<Any?, Any?>()
        this.owner = ArrayList<Any?>()
        this.state = registryOwner
    }

    constructor(holder: MediaSession) {
        this.listeners = HashMap<Any?, Any?>()
        this.owner = ArrayList<Any?>()
        this.state = holder
    }

    /**
     * Floating-player menu form: onMenuItemClick reads the fragment, the video id used for
     * favorites and the download source.
     */
    constructor(fragment: FloatingPlayerView, videoId: String, source: DownloadSource) {
        this.listeners = fragment
        this.owner = videoId
        this.state = source
    }

    /**
     * Exactly one of the list and the empty view ends up visible. The list is still passed to
     * VideoListLoader.submitFirstPage, even when it is empty.
     */
    override fun setItems(videoListMap: ArrayList<*>) {
        val videosView: VideosView = (this.owner as VideosViewRef).view
        if (videoListMap.isEmpty()) {
            videosView.recyclerView.visibility = View.GONE
            videosView.emptyView.visibility = View.VISIBLE
        } else {
            videosView.recyclerView.visibility = View.VISIBLE
            videosView.emptyView.visibility = View.GONE
        }
        VideoListLoader.submitFirstPage(videosView.adapter, videoListMap)
    }

    /**
     * Removes the same ActionRunnable3 instance that onRefresh2 and onItemAdded add, so adds and
     * removes balance only on one instance.
     */
    override fun onLoadStart() {
        (this.state as PreferenceStore).removeListener(this.listeners as ActionRunnable3)
    }

    /**
     * Registers for store changes, then recolors the empty view with the current theme.
     */
    override fun onRefresh2() {
        (this.state as PreferenceStore).addListener(this.listeners as ActionRunnable3)
        applyListColors(this)
    }

    /**
     * Row counterpart of onRefresh2: it registers, then applies the theme's text color to the
     * row's controls.
     */
    override fun onItemAdded() {
        (this.state as PreferenceStore).addListener(this.listeners as ActionRunnable3)
        applyRowColors(this)
        val session = AppState.session
    }

    override fun onItemRemoved() {
        (this.state as PreferenceStore).removeListener(this.listeners as ActionRunnable3)
    }

    /**
     * Forwards to handleLink unchanged.
     */
    fun loadUrl(url: String) = handleLink(url)

    /** Shows a short message over the activity that holds this presenter. */
    fun showMessage(message: String) {
        // Works only in the activity form; any other form fails the cast.
        Toast.makeText(this.listeners as androidx.appcompat.app.AppCompatActivity, message, 0).show()
    }

    /**
     * Works only in the activity form, since owner is cast to the ProgressDialog. The url as
     * passed in, not the rewritten one, goes on to MediaStreamHelper.
     */
    fun handleLink(url: String) {
        AppState.init()
        val table = StringTable.table
        // Rewrites the input into the form the loaders expect
        val videoUrl: String
        if (url.contains(StringTable.decode(-1894653286091892L, table))) {
            if (url.contains(StringTable.decode(-1894679055895668L, table))) {
                // split(url)[1] throws ArrayIndexOutOfBoundsException when the pattern splits the
                // url into fewer than two parts.
                val query = Pattern.compile(StringTable.decode(-1894696235764852L, table)).split(url)[1]
                if (query.contains(StringTable.decode(-1894713415634036L, table))) {
                    // Takes the text before the first match in the query and prepends a fixed
                    // prefix; a query failing the check above is prefixed whole.
                    videoUrl = StringTable.decode(-1894722005568628L, table) +
                            Pattern.compile(StringTable.decode(-1894855149554804L, table)).split(query)[0]
                } else {
                    videoUrl = StringTable.decode(-1894863739489396L, table) + query
                }
            } else {
                videoUrl = url
            }
        } else if (url.contains(StringTable.decode(-1894996883475572L, table))) {
            // Keeps only the text before the first match; with no match, the whole url remains.
            videoUrl = Pattern.compile(StringTable.decode(-1895014063344756L, table)).split(url)[0]
        } else {
            videoUrl = url
        }
        (this.owner as ProgressDialog).show()

        // A preference selects the path. When it matches, a StreamFetchTask does the work, and the
        // return below skips the loader path.
        if (AppUtils.getPref(StringTable.decode(-1895022653279348L, table), StringTable.decode(-1895048423083124L, table))
            == StringTable.decode(-1895057013017716L, table)
        ) {
            val streamGrabberCallback = ErrorHandlerCallback(this)
            if (HttpClient2.matchesUrl(videoUrl)) {
                val streamGrabberTask = StreamFetchTask(AppContext.getState(), videoUrl)
                // Stored in state, replacing whatever the constructor put there.
                this.state = streamGrabberTask
                streamGrabberTask.listener = streamGrabberCallback
                val args = arrayOfNulls<Any>(0)
                // Runs the task with an empty argument array on the shared multi-thread executor;
                // the task reports through the listener set above.
                ExecutorPools.multiThreadExecutor.execute(DeliveryTask(streamGrabberTask, args, 28, false))
            } else {
                (this.owner as ProgressDialog).dismiss()
            }
            // Both branches return here, so the loader path never runs as well.
            return
        }
        // Wraps the load with a scheduler on the multi-thread pool, then wraps that again with one
        // on the main looper before subscribing.
        val request = app.single.ScheduledSingleOperator(StreamLoader.load(videoUrl, true), reactive.Scheduler(ExecutorPools.multiThreadExecutor), 0)
        val scheduler: reactive.Scheduler? = reactive.Scheduler(android.os.Looper.getMainLooper())
        if (scheduler == null) {
            throw NullPointerException("scheduler == null")
        }
        val observed = app.single.ScheduledSingleOperator(request, scheduler, 1)
        // Success goes to MediaStreamHelper along with the original url; failures go to the same
        // ErrorHandlerCallback type used by the task path.
        val onSuccess = MediaStreamHelper(15, this, url)
        val onError = ErrorHandlerCallback(this)
        observed.subscribeSafely(app.single.ConsumerSingleObserver(onSuccess, onError))
    }

    /**
     * Opens the details screen for videoId only when the preference matches; otherwise it does
     * nothing.
     */
    fun logPlayback(videoId: String?) {
        val table = StringTable.table
        if (AppUtils.getPref(StringTable.decode(-1895207336873076L, table), StringTable.decode(-1895245991578740L, table))
            == StringTable.decode(-1895250286546036L, table)
        ) {
            AppState.openDetails(false, videoId, this.listeners as androidx.appcompat.app.AppCompatActivity, false)
        }
    }

    // Decodes the hex input and decrypts it with the configured cipher
    @Throws(Exception::class)
    fun decryptHex(encryptedUid: String?): ByteArray {
        // Works only in the cipher form. Null or empty input throws before the cipher is touched.
        val cipher = this.listeners as Cipher?
        if ((encryptedUid == null) || encryptedUid.isEmpty()) {
            throw Exception()
        }
        try {
            // Mode 2 is Cipher.DECRYPT_MODE. The key comes from state and the IV from owner, and
            // the cipher is re-initialized on every call.
            cipher!!.init(2, this.state as SecretKeySpec?, this.owner as IvParameterSpec)
            val bArr: ByteArray?
            if (encryptedUid.length < 2) {
                bArr = null
            } else {
                // Two hex digits make one byte, and an odd trailing digit is dropped. Example:
                // "0aff" gives 10 and 255, which toByte stores as -1. Non-hex digits make toInt
                // throw, and the catch rewraps that.
                bArr = ByteArray(encryptedUid.length / 2)
                for (i in bArr.indices) {
                    bArr[i] = encryptedUid.substring(i * 2, (i * 2) + 2).toInt(16).toByte()
                }
            }
            return cipher.doFinal(bArr)
        } catch (e: Exception) {
            // Any failure is rewrapped in a plain Exception carrying only the original message;
            // the cause and its type are lost.
            throw Exception(e.message)
        }
    }

    /**
     * Works only in the video database form. The query runs on the calling thread, after Room
     * asserts that no suspending transaction is open.
     */
    fun loadAllVideos(): ArrayList<MediaItem2> {
        val table = StringTable.table
        val acquire = androidx.room.RoomSQLiteQuery.acquire(StringTable.decode(-1913993523825780L, table), 0)
        val db: androidx.room.RoomDatabase = this.listeners as VideoDatabase_Impl
        db.assertNotSuspendingTransaction()
        val query: Cursor = androidx.room.util.query(db, acquire, false, null)
        val newList: ArrayList<MediaItem2>
        try {
            // getColumnIndexOrThrow throws when a column is missing; the finally block still
            // closes the cursor and releases the query.
            val checkColumn = androidx.room.util.getColumnIndexOrThrow(query, StringTable.decode(-1914161027550324L, table))
            val videoId = androidx.room.util.getColumnIndexOrThrow(query, StringTable.decode(-1914173912452212L, table))
            val videoCb = androidx.room.util.getColumnIndexOrThrow(query, StringTable.decode(-1914199682255988L, table))
            val videoGmt = androidx.room.util.getColumnIndexOrThrow(query, StringTable.decode(-1914242631928948L, table))
            val vPath = androidx.room.util.getColumnIndexOrThrow(query, StringTable.decode(-1914281286634612L, table))
            val videoDate = androidx.room.util.getColumnIndexOrThrow(query, StringTable.decode(-1914302761471092L, table))
            val videoTime = androidx.room.util.getColumnIndexOrThrow(query, StringTable.decode(-1914328531274868L, table))
            val videoAudio = androidx.room.util.getColumnIndexOrThrow(query, StringTable.decode(-1914380070882420L, table))
            val videoTtl = androidx.room.util.getColumnIndexOrThrow(query, StringTable.decode(-1914401545718900L, table))
            val videoChannel = androidx.room.util.getColumnIndexOrThrow(query, StringTable.decode(-1914435905457268L, table))
            val videoPlaylistChannel = androidx.room.util.getColumnIndexOrThrow(query, StringTable.decode(-1914465970228340L, table))
            // Sized to the row count, so adding every row needs no growth.
            newList = ArrayList(query.count)
            while (query.moveToNext()) {
                // The same column feeds both a Boolean, true only for the value 1, and the raw Int
                // passed last.
                newList.add(
                    MediaItem2(
                        query.getString(checkColumn), query.getString(videoId),
                        query.getString(videoCb),
                        query.getString(videoGmt),
                        query.getString(vPath), query.getLong(videoDate),
                        query.getString(videoTime), query.getInt(videoAudio) == 1,
                        query.getString(videoTtl), query.getString(videoChannel),
                        query.getString(videoPlaylistChannel), query.getInt(videoAudio)
                    )
                )
            }
        } finally {
            // Runs even on failure; release returns the query object to Room's pool.
            query.close()
            acquire.release()
        }
        return newList
    }

    /**
     * Works only in the activity form. A video id is inserted into the session only once, so
     * reloading a known id skips the insert.
     */
    fun onStreamLoaded(stream: ps.k, videoId: String?) {
        val activity = this.listeners as androidx.appcompat.app.AppCompatActivity
        val table = StringTable.table
        activity.getSharedPreferences(StringTable.decode(-1895254581513332L, table), 0)
            .getInt(StringTable.decode(-1895297531186292L, table), 0)
        if ((AppState.holder.session as MediaSession).find(videoId) == null) {
            // The duration is formatted by PlayerListenerAdapter, the live flag compares the
            // stream type to LIVE_STREAM, and the type's ordinal is stored last; a missing i()
            // falls back to a fixed string.
            val data = MediaItem2(
                videoId, stream.name, stream.s(),
                PlayerListenerAdapter.formatDuration(stream.j()), stream.r(), stream.z(),
                if (stream.i() == null) StringTable.decode(-1895370545630324L, table) else stream.i().a(),
                stream.p() == media.StreamType.LIVE_STREAM,
                stream.v(), stream.w(), stream.u(), stream.p().ordinal
            )
            (AppState.holder.session as MediaSession).insert(data)
        }
        val progressDialog: Dialog = this.owner as ProgressDialog
        // Companion field, so the latest stream is shared by every presenter instance.
        lastStream = stream
        // Dismisses only while the activity is alive and the dialog is still showing.
        if (!activity.isDestroyed && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        // Continues into openStream with autoPlay set to true.
        openStream(VideoInfo.fromExtractor(stream), true)
    }

    /**
     * Always closes the dialog and shows the generic link error before any logging.
     */
    fun onError(exception: Throwable?) {
        val activity = this.listeners as androidx.appcompat.app.AppCompatActivity
        val progressDialog: Dialog = this.owner as ProgressDialog
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        Toast.makeText(activity, activity.getString(R.string.link_error), 0).show()
        try {
            val table = StringTable.table
            val value = AppUtils.getPref(StringTable.decode(-1895374840597620L, table), StringTable.decode(-1895396315434100L, table))
            // In staging builds, when the preference differs from a fixed value, the log shows the
            // exception message if that value has at most five characters, and the value itself
            // otherwise. The raw message is also shown in a toast. Example: a value of length 3
            // logs the message.
            if (BuildFlags.isStaging && StringTable.decode(-1895400610401396L, table) != value) {
                val message = exception!!.message
                val shown = if (value.length <= 5) message else value
                AppUtils.logError(StringTable.decode(-1895404905368692L, table) + shown)
                Toast.makeText(activity, exception.message, 0).show()
                return
            }
            // Other builds only log. Any exception here, including one from a null argument, is
            // swallowed by the empty catch.
            AppUtils.logError(StringTable.decode(-1895426380205172L, table) + exception!!.message)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Registry form. Registering a label already present replaces its entry. Then every holder in
     * owner, each of which must be a ResultHolder, refreshes its videos, whatever label it uses.
     */
    fun register(taggedList: TaggedList) {
        (this.listeners as HashMap<Any?, Any?>)[taggedList.label] = taggedList
        val myItems = this.owner as ArrayList<*>
        for (i in myItems.indices) {
            (myItems[i] as ResultHolder).target.refreshVideos()
        }
    }

    /**
     * A missing label yields a new, unstored TaggedValue marked HeaderUtils.Unload with no value;
     * a label present but mapped to null throws NullPointerException. Example: valueFor("x") on an
     * empty map returns TaggedValue("x", Unload, null).
     */
    fun valueFor(action: String?): TaggedValue {
        var taggedValue: TaggedValue? = null
        val map = this.listeners as HashMap<String?, TaggedValue?>?
        if (!map!!.containsKey(action)) {
            return TaggedValue(action, HeaderUtils.Unload, null)
        } else {
            taggedValue = map[action]
            if (taggedValue == null) {
                throw NullPointerException()
            }
        }
        return taggedValue
    }

    /** The share dialog's add: the shared video is opened as a fetched stream is. */
    fun addVideo(info: VideoInfo?, autoPlay: Boolean) = openStream(info, autoPlay)

    /**
     * A null info does nothing. Otherwise one request carries the video and the UrlExtractor
     * params, and it starts with a one-element list holding the thumbnail url.
     */
    fun openStream(info: VideoInfo?, autoPlay: Boolean) {
        if (info == null) {
            return
        }
        val newRequest = StreamDao(18)
        val newTags = UrlExtractor(28)
        StringTable.decode(-1895147207330932L, StringTable.table)
        newRequest.setParams(newTags)
        // The callback receives this presenter together with the autoPlay flag.
        newRequest.callback = ProgressHandler(6, this, autoPlay)
        newRequest.setVideo(info)
        newRequest.start(Collections.singletonList(info.thumbnailUrl), true, this.listeners as androidx.appcompat.app.AppCompatActivity)
    }

    /**
     * Works only in the floating-player form. Every item returns false, and the details item falls
     * through with no action.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = this.listeners as FloatingPlayerView
        val itemId: Int = item.itemId
        if (itemId != R.id.menu_player_overflow_details) {
            if (itemId == R.id.menu_player_overflow_download) {
                // A download starts only when the environment check passes and debug mode is on;
                // otherwise the user sees a generic error toast.
                if (!EnvironmentChecks.isUnsafeEnvironment(fragment.context) && AppContainer.debugMode) {
                    (this.state as DownloadSource).init(fragment.context)
                    return false
                }
                Toast.makeText(fragment.context, R.string.oops_something_went_wrong, 0).show()
                return false
            }
            if (itemId == R.id.menu_player_overflow_favorite) {
                // The favorite toggled is the video id held in owner.
                fragment.player.toggleFavorite(this.owner as String?)
                return false
            }
            if (itemId == R.id.menu_player_overflow_next) {
                // Next and previous both create the shared FloatingPlayerController lazily in the
                // holder, so whichever runs first builds it and later taps reuse it.
                val manager = AppContainer.getInstance()
                val holder: PreferenceHolder = manager.floatingControllerHolder
                if (holder.value as FloatingPlayerController? == null) {
                    val playlist = (holder.target as AppContainer).getContextProvider()
                    holder.value = FloatingPlayerController(playlist.context, PlayerListenerAdapter(2))
                }
                (holder.value as FloatingPlayerController).playNext()
                return false
            }
            if (itemId == R.id.menu_player_overflow_previous) {
                val manager = AppContainer.getInstance()
                val holder: PreferenceHolder = manager.floatingControllerHolder
                if (holder.value as FloatingPlayerController? == null) {
                    val playlist = (holder.target as AppContainer).getContextProvider()
                    holder.value = FloatingPlayerController(playlist.context, PlayerListenerAdapter(2))
                }
                val current = (holder.value as FloatingPlayerController).floatingView
                // Previous does nothing while the controller has no floating view.
                if (current != null) {
                    current.player.previous()
                }
            }
        }
        return false
    }

    companion object {
        /**
         * Set by onStreamLoaded; it stays null until a stream has loaded in any instance.
         */
        @JvmField
        var lastStream: ps.k? = null

        @JvmField
        val unitFactory: FileNameFilter = FileNameFilter(1)

        /**
         * Works only in the player-screen form. The theme fields are color resource ids, resolved
         * through ContextCompat.getColor before use.
         */
        @JvmStatic
        fun applyPlayerColors(videoPlayerPresenter: VideoPlayerPresenter) {
            val instance = (videoPlayerPresenter.state as PreferenceStore).theme()
            val backgroundColor: Int = instance.backgroundColor
            val toolbarColor: Int = instance.toolbarColor
            val statusBarColor: Int = instance.statusBarColor
            val lightStatusBar: Boolean = instance.lightStatusBar
            val textColor: Int = instance.textColor
            val activity: VideoPlayerActivity =
                (videoPlayerPresenter.owner as PlayerActivityListener).activity
            activity.window.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(activity, backgroundColor)
                )
            )
            activity.toolbar.setBackgroundColor(ContextCompat.getColor(activity, toolbarColor))
            val sdk: Int = Build.VERSION.SDK_INT
            val color: Int = ContextCompat.getColor(activity, statusBarColor)
            activity.window.setStatusBarColor(color)
            // Sets or clears the 0x2000 bit according to lightStatusBar while keeping the other
            // flags, and only from API 23.
            if (sdk >= 23) {
                val window: Window = activity.window
                val flags: Int = window.decorView.systemUiVisibility
                window.decorView.systemUiVisibility = if (lightStatusBar) flags or 0x2000 else flags and 0x2000.inv()
            }
            // One resolved text color is applied to the title, views and description.
            val finalColor: Int = ContextCompat.getColor(activity, textColor)
            (activity.titleView as TextView).setTextColor(finalColor)
            (activity.viewsView as TextView).setTextColor(finalColor)
            (activity.descriptionView as TextView).setTextColor(finalColor)
        }

        @JvmStatic
        fun applyRowColors(videoPlayerPresenter: VideoPlayerPresenter) {
            // Works only in the row form; the text color also tints the thumbnail and the icon
            // views.
            val instance = (videoPlayerPresenter.state as PreferenceStore).theme()
            val row = videoPlayerPresenter.owner as RowView
            val textColor: Int = instance.textColor
            val color: Int = ContextCompat.getColor(row.context, textColor)
            (row.controller as SwitchCompat).setTextColor(color)
            row.thumbnail.setColorFilter(color)
            (row.duration as ImageView).setColorFilter(color)
            (row.settings as ImageView).setColorFilter(color)
        }

        @JvmStatic
        fun applyListColors(videoPlayerPresenter: VideoPlayerPresenter) {
            // Works only in the list form; only the empty view's text is recolored.
            val instance = (videoPlayerPresenter.state as PreferenceStore).theme()
            val ref = videoPlayerPresenter.owner as VideosViewRef
            val textColor: Int = instance.textColor
            val videosView: VideosView = ref.view
            videosView.emptyView.setTextColor(ContextCompat.getColor(videosView.context, textColor))
        }
    }
}

/**
 * The player screen's listener: the screen's presenter reads the screen from it, and its seek bar
 * reports here, the moved position showing as a time and the released one seeking the player.
 */
class PlayerActivityListener(@JvmField val activity: VideoPlayerActivity) : SeekListener {

    /**
     * f times the duration over 1000 gives seconds. Example: f 0.5 with duration 120000 gives 60,
     * shown as 01:00. Nothing happens without a player view.
     */
    override fun onProgress(f: Float) {
        val player = (activity.playerView as PlayerActivityPlayerView).playerView ?: return
        (activity.progressText as TextView).text = android.text.format.DateUtils.formatElapsedTime((f * player.duration / 1000).toLong())
    }

    /**
     * Seeks to progress times duration only when pressed is false, and returns early without a
     * player view.
     */
    override fun onSeekChanged(customSeekBar: CustomSeekBar, pressed: Boolean) {
        val player = (activity.playerView as PlayerActivityPlayerView).playerView ?: return
        if (!pressed) player.seekTo((customSeekBar.progress * player.duration).toLong())
    }
}
