// Kind 3 is kotlinx.coroutines' limited dispatcher's worker loop and reads its private members;
// nothing creates that kind.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.worker

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import app.ui.PlaylistAdapter
import app.media3.CacheInterceptor
import app.async.BackgroundTask
import app.browser.SearchController
import app.concurrent.SerialTaskExecutor
import app.concurrent.WorkerState
import app.core.TrackInsertDao
import kotlinx.coroutines.InternalCoroutinesApi
import crash.CrashReporter
import app.media2.InputDialog
import app.extractor.SessionInfo
import com.bumptech.glide.Glide
import app.media4.AdResponse
import app.registry.RegistryEntry
import app.registry.TaskRegistry
import json.JsonMap
import ai.MediaSession
import ai.ReviewListener
import ps.q_2 as StreamVariant
import app.ui3.ActionRunnable2
import app.ui3.AppContext
import app.ui3.AppHelper
import app.ui3.AppState
import app.ui3.CallbackTask
import app.ui3.FloatingPlayerView
import app.ui3.DatabaseHolder
import app.ui3.DownloadError
import app.ui3.DownloadItem
import app.ui3.DownloadState
import app.ui3.HomeActionListener
import app.ui3.HomeActionRunnable
import app.ui3.HostHolder
import app.ui3.HttpDownloader
import app.ui3.Wrapper
import app.ui3.MediaItem2
import app.ui3.MediaStreamHelper
import app.ui3.MultiTaskHandler
import app.ui3.NavigationItemListener
import app.ui3.Playlist
import app.ui3.PlaylistRepository
import app.ui3.QueueEntry
import app.ui3.RateHelper as ReviewHolder
import app.ui3.TileImageView
import app.ui3.TrackItem
import app.ui3.ValueHolder
import app.ui3.VideoInfoLoader
import androidx.fragment.app.Fragment
import com.rennolix.mp4mp3.app.HomeActivity
import com.rennolix.mp4mp3.app.VideoDatabase_Impl
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import com.rennolix.mp4mp3.videodownloader.R
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Random
import java.util.logging.Level
import okhttp3.Request
import okhttp3.ResponseBody
import strings.StringDecoder

/**
 * Runs one of many small jobs chosen by the integer kind given at construction. Target and arg
 * carry the objects that job needs, and their expected types differ per kind, so a wrong pairing
 * fails with a ClassCastException only when run() is called. Kind 6 is a serial executor worker
 * whose loop is in runQueue.
 */
class DispatchTask : Runnable {
    /**
     * Selects the branch in run(). Any value without its own branch, including 3, falls to the
     * else branch, which treats target as a Fragment.
     */
    @JvmField
    val _kind: Int
    /**
     * Target is the main receiver for the chosen kind; for kind 6 it is the SerialTaskExecutor
     * being drained. Arg is mutable because kind 6 reuses it to hold the task currently executing.
     */
    @JvmField
    val target: Any?
    @JvmField
    var arg: Any?

    constructor(kind: Int, target: Any?, arg: Any?) {
        // Fields are stored exactly as given; nothing checks that target and arg match the types
        // the kind's branch will cast them to.
        this._kind = kind
        this.target = target
        this.arg = arg
    }

    /**
     * Takes the same three values in a different parameter order. The boolean only separates this
     * signature from the first constructor and is never read.
     */
    constructor(arg: Any?, target: Any?, kind: Int, dummy: Boolean) {
        this._kind = kind
        this.arg = arg
        this.target = target
    }

    /**
     * Builds the serial worker. Arg starts null and is set only while runQueue is executing a
     * queued task.
     */
    constructor(executor: SerialTaskExecutor) {
        this._kind = 6
        this.target = executor
        this.arg = null
    }

    /**
     * Each branch casts target and arg to its own types, and most return right after their single
     * piece of work.
     */
    @OptIn(InternalCoroutinesApi::class)
    override fun run() {
        when (_kind) {
            // Kinds 1, 4, 7, 8, 9, 28 and the else branch all resume a postponed Fragment enter
            // transition; they differ only in their number.
            1 -> {
                val f = target as Fragment
                f.startPostponedEnterTransition()
            }

            2 -> {
                // Kind 2 expects the EditText as arg and its InputDialog as target. Focus is
                // requested first because the input method manager shows the keyboard only for the
                // focused view.
                val et = arg as EditText
                et.requestFocus()
                val imm = (target as InputDialog).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT marks the request as not directly asked for by the user, so the
                // system may choose not to show the keyboard.
                imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
            }

            4 -> {
                val f = target as Fragment
                f.startPostponedEnterTransition()
                return
            }

            5 -> {
                // Kind 5 passes the helper and an ad response that may be null to the cache
                // interceptor.
                CacheInterceptor.prepareCacheEntry(target as app.core.AppHelper, arg as AdResponse?)
                return
            }

            6 -> {
                // Kind 6 drains the executor's queue. RuntimeExceptions from tasks are already
                // logged inside runQueue, but an Error escapes the loop with state still RUNNING.
                // The state is therefore reset to IDLE under the same queue lock runQueue uses, so
                // a later worker can claim the queue, before the Error is rethrown.
                try {
                    this.runQueue()
                } catch (e: Error) {
                    synchronized((target as SerialTaskExecutor).queue) {
                        (target as SerialTaskExecutor).state = WorkerState.IDLE
                    }
                    throw e
                }
            }

            7 -> {
                (target as Fragment).startPostponedEnterTransition()
                return
            }

            8 -> {
                val f = target as Fragment
                f.startPostponedEnterTransition()
                return
            }

            9 -> {
                val fragment = target as Fragment
                fragment.startPostponedEnterTransition()
                return
            }

            10 -> {
                // Kind 10 flags the entry as cancelled before removing it, so code still holding
                // the entry can see the cancellation.
                val registry = target as TaskRegistry
                val entry = arg as RegistryEntry
                entry.cancelled = true
                registry.entries.remove(entry)
                return
            }

            11 -> {
                // Kind 11 starts a BackgroundTask in mode 7 from the target task and a string arg;
                // kind 18 does the same in mode 12 with a list arg.
                BackgroundTask(target as BackgroundTask?, arg as String?, 7).execute()
                return
            }

            12 -> {
                // Kind 12 requests a review flow from the Play review manager built on the
                // holder's context. Completion goes to a ReviewListener of kind 13, which receives
                // the holder, the activity and the same manager.
                val a = target as ReviewHolder
                val activity: Activity = arg as Activity
                val reviewManager = ReviewManagerFactory.create(a.context as Context)
                reviewManager.requestReviewFlow().addOnCompleteListener(ReviewListener(13, a, activity, reviewManager))
                return
            }

            13 -> {
                // Kind 13 wraps the dismissal so that any exception from it is only printed, and
                // the results are still shown afterwards.
                val status: String? = arg as String?
                try {
                    ((target as MultiTaskHandler).owner as HomeActivity).progressDialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Status is passed both as is and as the key for the session lookup.
                HomeActivity.instance.showResults(status, (AppState.holder.session as MediaSession).lookup(status))
                return
            }

            14 -> {
                // Kind 14 starts ActionRunnable2 in mode 1 on a new thread. Failures while getting
                // the helper or starting the thread are printed and swallowed; anything thrown
                // later inside that thread is not caught here.
                try {
                    val service = AppHelper.getInstance().streamHelper as MediaStreamHelper
                    Thread(ActionRunnable2(1, service, arg as String?, target as String?)).start()
                } catch (e: Exception) {
                    e.printStackTrace()
                } catch (e: Error) {
                    e.printStackTrace()
                }
                return
            }

            15 -> {
                // Kind 15 uses app.tasks.BackgroundTask, a different class from the imported
                // app.async one, with the session's source and the JSON map.
                val result = arg as JsonMap
                app.tasks.BackgroundTask((target as SessionInfo).source, result).execute()
                return
            }

            16 -> {
                // Kind 16 stores each drawer category item on the activity and sets its icon. The
                // trending item comes from the activity's own navigationView, while the others
                // come from the NavigationView passed as arg.
                val f = target as HomeActionListener
                val a = f.activity
                a.trendingItem = a.navigationView.menu.findItem(R.id.nic_trending)
                a.trendingItem.setIcon(R.drawable.ic_trending)
                val navigationView = arg as NavigationView
                a.musicItem = navigationView.menu.findItem(R.id.nic_music)
                a.musicItem.setIcon(R.drawable.ic_music)
                val menu = navigationView.menu
                a.liveItem = menu.findItem(R.id.nic_live)
                a.liveItem.setIcon(R.drawable.ic_live)
                a.gamingItem = menu.findItem(R.id.nic_gaming)
                a.gamingItem.setIcon(R.drawable.ic_gaming)
                a.newsItem = menu.findItem(R.id.nic_news)
                a.newsItem.setIcon(R.drawable.ic_news)
                a.sportItem = menu.findItem(R.id.nic_sport)
                a.sportItem.setIcon(R.drawable.ic_sport)
                a.learningItem = menu.findItem(R.id.nic_learning)
                a.learningItem.setIcon(R.drawable.ic_learning)
                a.fashionItem = menu.findItem(R.id.nic_fashion)
                a.fashionItem.setIcon(R.drawable.ic_fashion)
                var x: String?
                val arr = arrayOfNulls<String>(8)
                x = AppContext.preferences().getString(StringDecoder.decode(-1725281250774132L, StringDecoder.table), StringDecoder.decode(-1725328495414388L, StringDecoder.table))
                arr[0] = x
                x = AppContext.preferences().getString(StringDecoder.decode(-1725367150120052L, StringDecoder.table), StringDecoder.decode(-1725401509858420L, StringDecoder.table))
                arr[1] = x
                x = AppContext.preferences().getString(StringDecoder.decode(-1725427279662196L, StringDecoder.table), StringDecoder.decode(-1725457344433268L, StringDecoder.table))
                arr[2] = x
                x = AppContext.preferences().getString(StringDecoder.decode(-1725478819269748L, StringDecoder.table), StringDecoder.decode(-1725517473975412L, StringDecoder.table))
                arr[3] = x
                x = AppContext.preferences().getString(StringDecoder.decode(-1725547538746484L, StringDecoder.table), StringDecoder.decode(-1725577603517556L, StringDecoder.table))
                arr[4] = x
                x = AppContext.preferences().getString(StringDecoder.decode(-1725599078354036L, StringDecoder.table), StringDecoder.decode(-1725633438092404L, StringDecoder.table))
                arr[5] = x
                x = AppContext.preferences().getString(StringDecoder.decode(-1725659207896180L, StringDecoder.table), StringDecoder.decode(-1725706452536436L, StringDecoder.table))
                arr[6] = x
                x = AppContext.preferences().getString(StringDecoder.decode(-1725745107242100L, StringDecoder.table), StringDecoder.decode(-1725826711620724L, StringDecoder.table))
                arr[7] = x
                HomeActivity.titles = arr
                a.refreshMenu()
                // The item listener is given this task object.
                navigationView.setNavigationItemSelectedListener(NavigationItemListener(this))
                val drawer = a.drawerLayout
                val toggle = a.drawerToggle
                if (toggle != null) {
                    drawer.addDrawerListener(toggle)
                }

                // sync the toggle's indicator with the current drawer state
                toggle.syncState()
                drawer.setDrawerLockMode(0, 3)
                drawer.setDrawerLockMode(0, 5)
                return
            }

            17 -> {
                // Kind 17 removes the floating view only while it has a window token, that is,
                // while it is attached. WindowManager.removeView throws for a view that is not
                // attached.
                val overlay = target as FloatingPlayerView
                if (overlay.windowToken != null) {
                    val wm = (arg as DatabaseHolder).database.windowManager
                    wm.removeView(overlay)
                }
                return
            }

            18 -> {
                BackgroundTask(target as BackgroundTask?, arg as ArrayList<*>?, 12).execute()
                return
            }

            19 -> {
                // Kind 19 notifies the controller's listeners with the playlist, which may be
                // null.
                val listeners = arg as SearchController
                listeners.notifyListeners(target as Playlist?)
                return
            }

            20 -> {
                // Kinds 20 and 21 replace the adapter's whole item list and then call
                // notifyDataSetChanged so every row is rebound. They differ only in how the
                // adapter is reached.
                val holder = arg as ValueHolder
                val adapter = holder.value.settingsAdapter as PlaylistAdapter
                adapter.items = target as ArrayList<*>?
                adapter.notifyDataSetChanged()
                return
            }

            21 -> {
                val wrapper = arg as Wrapper
                val adapter = wrapper.value.loader as PlaylistAdapter
                adapter.items = target as ArrayList<*>?
                adapter.notifyDataSetChanged()
                return
            }

            22 -> {
                // Kind 22 loads the URL into the tile image only while the home activity exists
                // and is not destroyed, because Glide rejects requests tied to a destroyed
                // activity. Null or empty URLs are skipped.
                val iv = target as TileImageView
                val url = arg as String?
                try {
                    val home: Activity? = HomeActivity.instance
                    if (home != null && !home.isDestroyed) {
                        if (!TextUtils.isEmpty(url)) {
                            Glide.with(iv).load(url).into(iv.tileImage)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            23 -> {
                // Kind 23 shows target as a message through the handler; note that the handler is
                // arg here.
                val dt = arg as MultiTaskHandler
                dt.showMessage(target as String?)
                return
            }

            24 -> {
                // Kind 24 passes arg first and target second.
                VideoInfoLoader.updateLoadedInfo(arg as String?, target as MediaItem2?)
                return
            }

            25 -> {
                // Kind 25 turns each MediaItem2 into a TrackItem, substituting an encoded default
                // genre when the genre is null or empty. It then inserts the whole list in one
                // database transaction.
                val session = arg as MediaSession
                val items = target as List<MediaItem2>
                val siblings = ArrayList<TrackItem>()
                for (s in items) {
                    var genre = s.genre()
                    if (TextUtils.isEmpty(genre)) {
                        genre = StringDecoder.decode(-1914504624934004L, StringDecoder.table)
                    }
                    siblings.add(TrackItem(s.id, s.title, genre, s.thumbnail, s.author(), s.duration, s.views, s.description(), s.url, s.channel, s.uploadDate, s.category))
                }
                val holder = session.store as HostHolder
                val dao = holder.database as VideoDatabase_Impl
                try {
                    // Room rejects opening a blocking transaction while a suspending transaction
                    // is active on the same thread.
                    dao.assertNotSuspendingTransaction()
                    dao.beginTransaction()
                    try {
                        (holder.dao as TrackInsertDao).insert(siblings)
                        // The transaction is marked successful only after insert returns.
                        // endTransaction in the finally block then commits, or rolls back if
                        // insert threw, so a failed insert leaves no partial rows. The exception
                        // is recorded, and session.refresh runs in both cases.
                        dao.setTransactionSuccessful()
                    } finally {
                        dao.endTransaction()
                    }
                } catch (e: Exception) {
                    CrashReporter.getInstance().record(e)
                }
                session.refresh()
                return
            }

            26 -> {
                // Kind 26 runs fetch on the calling thread and posts HomeActionRunnable(8) to the
                // handler's callback only after fetch returns.
                val handler = arg as PlaylistRepository
                val data = target as String?
                val c = handler.callback
                handler.fetch(data)
                c.post(HomeActionRunnable(8))
                return
            }

            27 -> {
                // Kind 27 resolves a stream URL for the download item's source and then streams
                // the HTTP body into the item's file.
                val table = StringDecoder.table
                val ctxt = target as Context?
                val dt = arg as DownloadItem
                val dtt = dt.streamHelper
                val vs = dt.sourceUrl
                // Resolved URLs are cached per source URL, so a repeated source skips the
                // extractor.
                val cache = dtt.urlCache as HashMap<String?, String?>
                // the resolved stream url is cached per source
                val videoName: String? = if (cache.containsKey(vs)) {
                    cache[vs]
                } else {
                    // On a cache miss, every stream becomes a QueueEntry, with a format id of -1
                    // when the stream has no format. Only the first entry's URL is used and
                    // cached. An empty listing yields null and caches nothing, so the next call
                    // fetches again.
                    val extractor = dtt.extractor as PlaylistRepository
                    val listing = extractor.fetch(vs)
                    val infos = ArrayList<QueueEntry>()
                    for (vo in (listing.streams as ArrayList<StreamVariant>)) {
                        val format = vo.mediaFormat
                        val cid = if (format != null) {
                            format.id
                        } else {
                            -1
                        }
                        val mediaInfo = QueueEntry(cid, vo.resolution, vo.url(), vo.isVideoOnly)
                        infos.add(mediaInfo)
                    }
                    val result = if (infos.isEmpty()) null else infos[0].url
                    if (result != null) {
                        cache[vs] = result
                    }
                    result
                }
                if (videoName == null) {
                    try {
                        // Toast.makeText throws on a thread without a Looper; that failure is
                        // ignored, and the item is still set to IDLE with EXTRACT_URL_FAILED.
                        Toast.makeText(ctxt, StringDecoder.decode(-2080505110924404L, table), Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                    }
                    dt.setState(DownloadState.IDLE, DownloadError.EXTRACT_URL_FAILED)
                } else {
                    val client = dt.downloader as HttpDownloader
                    val out = dt.getFile()
                    // Every outcome below is reported through c3.complete(true or false). Item is
                    // read back from c3.target and used for progress updates and cancellation
                    // checks.
                    val c3 = CallbackTask(dt, 26)
                    val item = c3.target as DownloadItem
                    try {
                        // execute() blocks until response headers arrive, so this branch must not
                        // run on the main thread.
                        val res = client.httpClient.newCall(Request.Builder().url(videoName).get().build()).execute()
                        val code = res.code
                        // Any other status, for example 206, reports failure before the file is
                        // touched.
                        if (code != 200 && code != 201) {
                            c3.complete(false)
                            return
                        }
                        // Deleting the old file and creating the parent directories makes each
                        // download start from an empty file.
                        if (out.exists()) {
                            out.delete()
                        }
                        if (!out.getParentFile().exists()) {
                            out.getParentFile().mkdirs()
                        }
                        out.createNewFile()
                        var inStream: InputStream? = null
                        try {
                            val body: ResponseBody = res.body ?: run {
                                c3.complete(false)
                                return
                            }
                            val input = body.byteStream()
                            inStream = input
                            try {
                                val buf = ByteArray(4096)
                                // contentLength is -1 when the server does not send a length; that
                                // value is passed to setProgress unchanged.
                                val total: Long = body.contentLength()
                                val outStream = FileOutputStream(out)
                                dt.setProgress(0L, total)
                                // Starting at -1 lets the first chunk pass the throttle check.
                                var refresh = -1L
                                var c2: Long = 0
                                var failures = 0
                                while (true) {
                                    val bytesRead = try {
                                        input.read(buf)
                                    } catch (e: IOException) {
                                        // Only socket timeouts and socket exceptions retry by
                                        // continuing the loop; other IOExceptions reach the catch
                                        // below. Timeouts never increase the failure count, so
                                        // they retry without limit. On the sixth SocketException,
                                        // failures is 6, which is greater than 5, so a toast is
                                        // attempted and the thrown IOException ends the download
                                        // as a failure.
                                        if (e !is SocketTimeoutException && e !is SocketException) {
                                            throw e
                                        }
                                        if (e is SocketException) {
                                            failures++
                                        }
                                        e.printStackTrace()
                                        if (failures > 5) {
                                            try {
                                                Toast.makeText(ctxt, StringDecoder.decode(-1810742510029940L, table), Toast.LENGTH_LONG).show()
                                            } catch (ex: Exception) {
                                            }
                                            throw IOException(StringDecoder.decode(-1811021682904180L, table))
                                        }
                                        continue
                                    }
                                    if (bytesRead == -1) {
                                        // complete(true) is called before the output stream is
                                        // closed. If closing throws, complete(false) is also
                                        // called and the input is closed.
                                        try {
                                            c3.complete(true)
                                            outStream.close()
                                        } catch (e: IOException) {
                                            c3.complete(false)
                                            input.close()
                                        }
                                        return
                                    }
                                    outStream.write(buf, 0, bytesRead)
                                    c2 += bytesRead
                                    val present = System.currentTimeMillis()
                                    // throttle progress updates
                                    if (Math.abs(refresh - present) > Random().nextInt(7) + 10L) {
                                        // An Exception from setProgress is rethrown and ends the
                                        // loop through the catches below. Other Throwables are
                                        // only printed, and refresh stays unchanged, so the next
                                        // chunk tries again.
                                        try {
                                            item.setProgress(c2, total)
                                            refresh = present
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            throw e
                                        } catch (e: Throwable) {
                                            e.printStackTrace()
                                        }
                                    }
                                    // Cancellation is checked after every chunk. It closes both
                                    // streams and returns without calling complete, leaving the
                                    // partial file on disk.
                                    if (item.getStatus() == DownloadState.CANCELING) {
                                        outStream.close()
                                        input.close()
                                        return
                                    }
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                c3.complete(false)
                                input.close()
                            } catch (e: Throwable) {
                                // Non-IO failures here only close the input; complete is not
                                // called.
                                e.printStackTrace()
                                input.close()
                            }
                        } catch (e: IOException) {
                            // Catches IOExceptions raised after createNewFile but outside the read
                            // loop's own try.
                            e.printStackTrace()
                            c3.complete(false)
                            inStream?.close()
                        }
                    } catch (e: IOException) {
                        // Catches failures from the HTTP call, file deletion, directory creation
                        // or createNewFile.
                        e.printStackTrace()
                        c3.complete(false)
                    }
                }
                return
            }

            28 -> {
                val fragment = target as Fragment
                fragment.startPostponedEnterTransition()
                return
            }

            else -> {
                val fragment = target as Fragment
                fragment.startPostponedEnterTransition()
                return
            }
        }
    }

    override fun toString(): String {
        // For the kind 6 worker, this shows the task currently running if there is one, otherwise
        // the executor's state. Other kinds use the default text.
        if (_kind == 6) {
            val running = arg as Runnable?
            if (running != null) {
                return "SequentialExecutorWorker{running=$running}"
            } else {
                return "SequentialExecutorWorker{state=" + (target as SerialTaskExecutor).state + "}"
            }
        }
        return super.toString()
    }

    fun runQueue() {
        // Ensures the executor is claimed only once per call, not once per task.
        var hasSetRunning = false
        var interrupted = false
        try {
            while (true) {
                val executor = target as SerialTaskExecutor
                synchronized(executor.queue) {
                    // The first pass claims the executor under the queue lock. If another worker
                    // already set RUNNING, this one leaves at once; otherwise it increments
                    // runCount and takes ownership.
                    if (!hasSetRunning) {
                        // another worker is already draining the queue
                        if (executor.state == WorkerState.RUNNING) {
                            return
                        }
                        executor.runCount++
                        executor.state = WorkerState.RUNNING
                        hasSetRunning = true
                    }
                    // Each task is polled under the lock and run outside it, so the lock is held
                    // only briefly. When poll finds the queue empty, IDLE is set inside the same
                    // locked block.
                    arg = executor.queue.poll() as Runnable?
                    if (arg == null) {
                        executor.state = WorkerState.IDLE
                        return
                    }
                }

                // Clearing the interrupt flag before each task keeps an interrupt aimed at the
                // worker from reaching the task. Any interrupt seen is remembered and restored in
                // the finally block.
                interrupted = interrupted or Thread.interrupted()
                try {
                    (arg as Runnable).run()
                } catch (e: RuntimeException) {
                    // A RuntimeException from a task is logged and the loop continues with the
                    // next task; Errors propagate to run().
                    SerialTaskExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + arg, e)
                } finally {
                    // Clearing arg after each task makes toString report the executor state rather
                    // than a finished task.
                    arg = null
                }
            }
        } finally {
            // The interrupt cleared during the loop is re-raised on the worker thread.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
