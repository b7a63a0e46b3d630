/*
 * Gathers several unrelated roles in one class, picked by the integer type each constructor sets:
 * building stream items from media info, locating files in the app folder on external storage,
 * reading channel rows through Room, continuing Play services tasks, checking storage permissions,
 * handling dialog choices and forwarding loaded streams. Constructors store their collaborators in
 * the untyped target and source fields, and each method casts them back to what its role expects.
 * A method called on an instance built for another role can therefore throw ClassCastException.
 * The companion's fileNames is shared state, replaced on every buildStreamItems call.
 */
package app.ui3

import ai.MediaSession
import android.os.Build
import android.os.Environment
import android.view.View

import androidx.fragment.app.DialogFragment

import com.rennolix.mp4mp3.app.ChannelData_Impl
import com.rennolix.mp4mp3.app.HomeActivity
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import app.core.CallableTask
import app.core.StreamQuery
import core.PlayerState
import app.webview.MultiTaskRunnable
import functions.ValueConsumer
import tasks.DialogTaskThread

import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

import strings.StringDecoder
import media.MediaInfo
import media.StreamType

/**
 * Multi-purpose helper; [type] selects which of its roles an instance plays.
 */
class MediaStreamHelper: StringCallback, ValueConsumer<Any?>,
    SuccessContinuation<Any?, Any?>{
    companion object {
        var fileNames: ArrayList<String>? = null

        /** Returns a file of the given name in the app folder on external storage, creating the folder. */
        fun getStorageFile(fileName: String): File {
            // The mkdirs result is not checked, so the File is returned whether the folder already
            // existed, was just created or could not be made.
            val dir = File(Environment.getExternalStorageDirectory().absolutePath + StringDecoder.decode(-1834635413097588L, StringDecoder.table))
            dir.mkdirs()
            return File(dir, fileName)
        }

        /**
         * Builds stream items for the given media, caching each item by its id and
         * collecting the ids in [fileNames].
         */
        fun buildStreamItems(info: List<MediaInfo>): ArrayList<ResultEntry> {
            val models = ArrayList<ResultEntry>()
            fileNames = ArrayList()
            for (media in info) {
                val table = StringDecoder.table
                // the id is the part of the url after the first separator
                val fileName = media.url
                    .substring(media.url.indexOf(StringDecoder.decode(-1833797894474868L, table)) + 1)
                // The id is added before the item is built, so an entry dropped by the catch below
                // still appears here, and fileNames can be longer than the result. With no
                // separator in the url, indexOf gives -1 and the +1 makes it 0, so the whole url
                // becomes the id.
                fileNames!!.add(fileName)
                var item: MediaItem2? = null
                try {
                    // Stored items are looked up only for non-mix entries with a nonzero duration;
                    // the rest, and any entry with no stored item, get a fresh MediaItem2, whose
                    // duration text is the decoded mix label for mixes.
                    if (media.streamType != StreamType.MIX && media.duration() != 0L) {
                        val s = AppState.holder.session as MediaSession
                        item = s.findItem(fileName)
                    }
                    if (item == null) {
                        item = MediaItem2(
                            fileName,
                            media.title(),
                            media.channelName(),
                            if (media.streamType == StreamType.MIX) StringDecoder.decode(-1833806484409460L, table)
                            else PlayerListenerAdapter.formatDuration(media.duration()),
                            media.channelUrl(),
                            media.viewCount(),
                            media.uploadDate(),
                            media.streamType == StreamType.LIVE_STREAM,
                            media.channelAvatarUrl(),
                            media.description(),
                            media.category(),
                            media.streamType.ordinal
                        )
                    }
                } catch (exception: Exception) {
                    // Any failure, such as the session not being a MediaSession or an accessor
                    // throwing, skips just this entry: it is neither cached nor returned.
                    exception.printStackTrace()
                    continue
                }
                AppState.itemCache[fileName] = item
                // Result entries keep input order minus skipped entries, and duplicate ids yield
                // one entry each.
                models.add(ResultEntry(item, null, null))
            }
            return models
        }

        /** The copy of a database of the given name, in the app folder on external storage. */
        @JvmStatic
        fun backupFile(name: String): File = getStorageFile(name)

        /** Maps media entries to stored items, building new ones where none is stored. */
        @JvmStatic
        fun toDownloadItems(info: List<MediaInfo?>): ArrayList<MediaItem2> {
            val models = ArrayList<MediaItem2>()
            run {
                for (e in info) {
                    // Null entries are skipped, so the result can be shorter than the input.
                    if (e == null) {
                        continue
                    }
                    val fileName = e.url
                        .substring(e.url.indexOf(StringDecoder.decode(-1833789304540276L, StringDecoder.table)) + 1)
                    // Unlike buildStreamItems, mixes are looked up too and always get formatted
                    // duration text, nothing is cached or added to fileNames, and no exception is
                    // caught, so one failing entry aborts the whole call.
                    val sessionItem = if (e.duration() != 0L) {
                        (AppState.holder.session as MediaSession).findItem(fileName)
                    } else null
                    models.add(
                        sessionItem ?: MediaItem2(
                            fileName,
                            e.title(),
                            e.channelName(),
                            PlayerListenerAdapter.formatDuration(e.duration()),
                            e.channelUrl(),
                            e.viewCount(),
                            e.uploadDate(),
                            e.streamType === StreamType.LIVE_STREAM,
                            e.channelAvatarUrl(),
                            e.description(),
                            e.category(),
                            e.streamType.ordinal
                        )
                    )
                }
            }
            return models
        }

    }

    /** Selects the role this instance plays. */
    val type: Int

    /**
     * First collaborator of the current role, e.g. the Executor for type 19, the database for type
     * 5 or the resolved-url map for type 18.
     */
    @JvmField
    var target: Any? = null

    /**
     * Second collaborator, e.g. the repository for type 18, the TrackInsertDao for type 5 or the
     * AppHelper for type 11.
     */
    @JvmField
    var source: Any? = null

    constructor(i_type:Int,source_:Any?,target_:Any?){
        this.type=i_type
        target = target_
        source = source_
    }
    /**
     * Sets the same fields as the previous constructor, but takes target before source.
     */
    constructor(target_:Any?,source_:Any?,i_type:Int,flag:Boolean){
        this.type=i_type
        target = target_
        source= source_
    }

    /**
     * Type 19: then() later runs its combined task on this executor.
     */
    constructor(source_:zg.l_2?,executor: Executor?,s:String){
        type=19
        target=executor
        source=source_
    }

    fun isCurrentThread():Boolean{
        // Thread.currentThread() is never null, so a null target gives false.
        return Thread.currentThread()==target as Thread?
    }

    /**
     * Type 17: target is the bridge and source a NameValuePair of two decoded strings.
     */
    constructor(target_:PlaybackBridge?){
        type=17
        val table=StringDecoder.table
        val pair=NameValuePair(StringDecoder.decode(-2004411175341172L, table), StringDecoder.decode(-2004424060243060L, table))
        target=target_
        source= pair
    }



    /**
     * Type 16: the Header, linked back to this helper, becomes target and the ShareHelper becomes
     * source.
     */
    constructor(target_:ShareHelper?){
        type=16
        val header=Header()
        header.owner=this
        target=header
        source=target_
    }


    override fun then(value: Any?): Task<Any?> {
        return when (type) {
            19 -> {
                val settings:gh.b_2?=value as gh.b_2?
                val taskController=(source as zg.l_2).l
                // A null value ends the chain with an already completed task holding null;
                // otherwise the returned task completes once both tasks given to whenAll finish.
                if(settings==null)Tasks.forResult(null)else {
                    @Suppress("UNCHECKED_CAST")
                    Tasks.whenAll(zg.p_2.b(taskController),
                        taskController.m.E(null,target as Executor)) as Task<Any?>
                }
            }
            else -> {
                // All types but 19 need a non-null Boolean here; a null value throws before
                // anything is scheduled. The flag and this helper go into a kind 2 CallableTask,
                // and whatever source's e.e returns is the result.
                val preVerified: Boolean=value as Boolean
                val taskController = source as zg.p_2?
                taskController!!.e.e(CallableTask(2, this, preVerified))
            }
        }
    }






    /**
     * Type 11: target starts as an empty list of maps, and source is the AppHelper that
     * hasStoragePermissions reads.
     */
    constructor(j: AppHelper) {
        type = 11
        target = ArrayList<HashMap<String, Any?>>()
        source = j
    }

    fun hasStoragePermissions(): Boolean {
        val helper = source as AppHelper
        // Below Android M, runtime permissions are granted at install, so true is returned. From M
        // on, both decoded permissions must return 0, which is PERMISSION_GRANTED, for the context
        // of the ShareHelper held by the AppHelper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val table = StringDecoder.table
            if (androidx.core.content.ContextCompat.checkSelfPermission((helper.target as ShareHelper).context, StringDecoder.decode(-1814947283012724L, table)) == 0
                && androidx.core.content.ContextCompat.checkSelfPermission((helper.target as ShareHelper).context, StringDecoder.decode(-1815127671639156L, table)) == 0) {
                return true
            } else {
                return false
            }
        }
        return true
    }

    fun loadChannelRows(): ArrayList<StringUtils> {
        val table = StringDecoder.table
        val sql = StringDecoder.decode(-1692918672198772L, table)
        val statement = androidx.room.RoomSQLiteQuery.acquire(sql, 0)
        val channelData = target as ChannelData_Impl
        // Room requires this check before the query runs; it throws if called from inside a
        // suspending transaction.
        channelData.assertNotSuspendingTransaction()
        val queryResult = androidx.room.util.query(channelData, statement, false, null)
        try {
            // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException, and the
            // finally block still closes the cursor and releases the statement.
            val firstColumn = androidx.room.util.getColumnIndexOrThrow(queryResult, StringDecoder.decode(-1693099060825204L, table))
            val secondColumn = androidx.room.util.getColumnIndexOrThrow(queryResult, StringDecoder.decode(-1693111945727092L, table))
            val thirdColumn = androidx.room.util.getColumnIndexOrThrow(queryResult, StringDecoder.decode(-1693137715530868L, table))
            val fourthColumn = androidx.room.util.getColumnIndexOrThrow(queryResult, StringDecoder.decode(-1693180665203828L, table))
            val fifthColumn = androidx.room.util.getColumnIndexOrThrow(queryResult, StringDecoder.decode(-1693249384680564L, table))
            // The list is sized from the cursor's row count, so it does not need to grow.
            val rows = ArrayList<StringUtils>(queryResult.count)
            while (queryResult.moveToNext()) {
                // The fourth column maps SQL NULL to null through the isNull check; the fifth is
                // read with getLong without that check.
                rows.add(
                    StringUtils(
                        queryResult.getString(firstColumn),
                        queryResult.getString(secondColumn),
                        queryResult.getString(thirdColumn),
                        if (queryResult.isNull(fourthColumn)) null else queryResult.getLong(fourthColumn),
                        queryResult.getLong(fifthColumn)
                    )
                )
            }
            return rows
        } finally {
            // The cursor is closed first, then release returns the pooled query object for reuse.
            queryResult.close()
            statement.release()
        }
    }

    /**
     * Needs source to be a ViewActionHolder owned by the HomeActivity, and target to be the View
     * to report; the value is stored globally before the activity is told.
     */
    override fun onResult(value: String) {
        AppState.lastResult = value
        ((source as ViewActionHolder).owner as HomeActivity).onViewSelected(target as View)
    }

    /**
     * The role is given by the caller; target is the container and source stays null.
     */
    constructor(k: AppContainer, i: Int) {
        type = i
        target = k
    }
    constructor(i:Int){
        type=i
        // Type 21 starts two counters at zero, type 22 leaves both fields null, and every other
        // type gets two SettingsHolder2 objects tied back to this helper.
        when(i){
        21->{
            target=AtomicInteger()
            source=AtomicInteger()
        }
        22->{

        }
        else ->{
            target=SettingsHolder2(this)
            source=SettingsHolder2(this)
        }
        }
    }

    /** What the helper holds for ObserverRegistry: its PlayerState, or the database's name. */
    @JvmField
    var value: Any? = null

    /** ObserverRegistry's storage helper, whose permissions let the database be copied out. */
    @JvmField
    var extra: Any? = null

    /**
     * The role comes from the state's kind; target and source stay null, and the state goes into
     * value.
     */
    constructor(state: PlayerState) {
        type = state.kind
        value = state
    }

    /** The storage permissions, under the name that ObserverRegistry checks them by. */
    fun isEnabled(): Boolean = hasStoragePermissions()

    /** Type 18's stream urls already resolved, by source (DispatchTask kind 27 reads it). */
    val urlCache: Any? get() = target

    /** Type 18's repository, which fetches a source's stream listing. */
    val extractor: Any? get() = source

    /**
     * Type 18: target starts as an empty map, exposed as urlCache, and source is the repository,
     * exposed as extractor.
     */
    constructor(h: PlaylistRepository) {
        type=18
        target=HashMap<String,Boolean>()
        source=h
    }

    constructor(database: ChannelData_Impl) {
        // Type 5: target is the database and source a TrackInsertDao over it.
        type = 5
        target = database
        source = app.core.TrackInsertDao(database, 4, false)
        StreamQuery(database, 4)
        net.StreamUpdate(database, 4)
    }

    /**
     * Always records the choice in HomeActivity.dialogChoice and runs HomeDataTask(4) before
     * acting on it. Choices 1 and 3 need the holder's target to be the HomeActivity, or the !!
     * throws.
     */
    fun onDialogAction(result: Int){
        val dialog: DialogFragment=target as code.neon.app.musicplayer.fragments.other.DialogFragment

        val holder = source as MultiTaskRunnable
        val activity = holder.target as HomeActivity?
        HomeActivity.dialogChoice=result
        HomeDataTask(4).execute()
        if (result==4){
            // Choice 4 shrinks the dialog window to 100 by 100 pixels; both the dialog and its
            // window must exist.
            dialog.dialog!!.window!!.setLayout(100,100)
        }
        if (result == 3) {
            // Choice 3 shows the loading dialog, hands this helper to a new DialogTaskThread and
            // stops there.
            activity!!.loadingDialog.show()
            activity.workerThread = DialogTaskThread(this)
            activity.workerThread.start()
            return
        }
        if (result == 1) {
            // With holder.flag set, the dialog stays open and the selection is kept; the feature
            // is enabled either way.
            if (!holder.flag) {
                activity!!.clearSelection()
                dialog.dismiss()
                activity.pendingDialog=null
            }
            HomeActivity.featureEnabled=true
            // modeApplied makes applyMode(true) run only on the first choice 1.
            if(!activity!!.modeApplied){
                activity.modeApplied=true
                activity.applyMode(true)
                return
            }
        }
        else if(result==2){
            // Choice 2 only turns the feature off.
            HomeActivity.featureEnabled=false
        }
    }

    override fun accept(value: Any?) {
        // Hands the loaded value and target's string to the presenter in source; a bad cast or a
        // null target throws inside the try and is only printed.
        try {
            (source as VideoPlayerPresenter).onStreamLoaded(value as ps.k, (target as String?)!!)
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

}
