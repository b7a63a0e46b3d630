// The fragment library's special-effects kinds (27, 28 and the last) and the spherical view's
// surface kind (20) read members private to their libraries; nothing creates those kinds.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch

import androidx.activity.ComponentActivity as BackInvokerHost
import androidx.activity.OnBackPressedDispatcher as PlaylistTab
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import app.player.audio.ServiceActionCallback
import com.google.firebase.perf.config.DeviceCacheManager as LocaleHolder
import code.neon.app.musicplayer.fragments.player.color.ColorFragment
import code.neon.app.musicplayer.lyrics.CoverLrcView
import code.neon.app.musicplayer.lyrics.LrcView
import com.rennolix.mp4mp3.videodownloader.StoreSplashActivity
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.AppStartTrace
import app.ui3.AppContainer
import app.ui3.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.datatransport.runtime.TransportContext as DeliveryContext
import com.google.android.datatransport.runtime.TransportRuntime as DeliveryRuntime
import dialogs.AlertBuilder
import download.DownloadTask
import app.menu.SerialExecutor as ConfigState
import androidx.core.content.res.ResourcesCompat.FontCallback as TypefaceCallback
import app.zennobex.MultiTaskHandler
import helpers.DownloadException
import helpers.SharedHelper
import helpers.VideoInfoListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.concurrent.CountDownLatch
import app.lyrics.view.LrcLine
import app.lyrics.view.scheduleLrcEntries
import app.lyrics.view.loadLrcFile
import app.lyrics.view.LrcLoadAsyncTask as LrcLoadTask
import app.util5.NetUtils as NetworkUtils
import playback.PlaybackController
import playback.PlayerControl as AudioPlayer
import com.google.android.datatransport.Priority as DeliveryPriority
import app.ui.media.MediaScanCallback as BatchProgress
import com.google.firebase.perf.v1.TraceMetric.Builder as DefaultHandler
import com.google.firebase.perf.v1.ApplicationProcessState as HttpException
import com.google.firebase.perf.v1.TraceMetric as MetricMessage
import queue.EventQueue
import queue.QueuedEvent
import reporting.ReportSender
import requests.DownloadRequest
import resolver.UrlExtractor
import services.ConnectionHandler
import services.IntentHandler
import app.common.AppConfig
import strings.StringDecoder
import tasks.DownloadRunner
import tasks.DownloadWorker
import tasks.ErrorListener
import app.color.ColorScheme
import app.ui.StoreDialogClickListener
import app.extractor.HtmlUtils

/** Runs one deferred action, selected by [taskId], on [target] with [argument]. */
class DispatchRunnable(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * The secondary constructor only picks the task id and orders target and argument, so run()
     * casts them back correctly; restHelper is accepted but never stored.
     */
    constructor(
        restHelper: SharedHelper,
        src: DownloadTask,
        field: UrlExtractor
    ) : this(
        3,
        src,
        field
    ) {
    }

    /**
     * run() picks one branch by taskId and casts target and argument to the types that branch
     * expects. An id with no branch does nothing, and a target or argument of the wrong type
     * throws ClassCastException at the cast. Each branch works only on the pair it is handed, so
     * the caller that builds the runnable decides which objects go with which id.
     */
    override fun run() {
        when (taskId) {
            11 -> {
                val shared = target as ColorFragment
                val tuple = argument as ColorScheme
                // binding!! throws if the fragment's view binding is null, so this branch must run
                // while the fragment's view exists; the toolbar is tinted with the scheme's color.
                HtmlUtils.tint(shared.binding!!.toolbar, tuple.color, shared.requireActivity())
            }

            21 -> {
                val shared = target as AppStartTrace
                val tuple = argument as DefaultHandler
                // The builder's result is cast to the metric message type and passed on together
                // with the FOREGROUND_BACKGROUND process state.
                shared.e.c(tuple.build() as MetricMessage, HttpException.FOREGROUND_BACKGROUND)
            }

            // Case 3 resolves a download task. It may first save the thumbnail, then opens the
            // video URL following redirects, and reports to urlExtractor once: a failure, an m3u8
            // hand-off, or info ready with the file length. An exception thrown anywhere in this
            // branch reaches the outer catch and is reported as a failure.
            3 -> {
                // fos is declared outside the thumbnail try so that the finally block can close
                // it; it stays null if the file could not be opened.
                var fos: FileOutputStream? = null
                // The target is cast as nullable, so a missing task is reported through onFailure
                // instead of raising a cast error.
                val restHelper = target as DownloadTask?
                val urlExtractor = argument as UrlExtractor

                try {
                    if (restHelper == null) {
                        urlExtractor.onFailure(DownloadException("Video info is null"))
                        return
                    }

                    var videoUrl = restHelper.url
                    if (!TextUtils.isEmpty(videoUrl)) {
                        val videoSchema: String? = Uri.parse(videoUrl).scheme
                        if ("http" == videoSchema || "https" == videoSchema) {
                            // Store the thumbnail locally when only its remote URL is known
                            if (TextUtils.isEmpty(restHelper.thumbnailPath) && !TextUtils.isEmpty(restHelper.thumbnailUrl)) {
                                val thumbReqUrl = restHelper.thumbnailUrl
                                // The !! turns a null connection into a NullPointerException,
                                // which the outer catch reports as the failure of the whole
                                // resolve, not only of the thumbnail.
                                val thumbConn = NetworkUtils.openConnectionFollowRedirects(thumbReqUrl, null, true)!!

                                val rcThumb = thumbConn.responseCode
                                // Both 200 and 206 (partial content) count as success. Any other
                                // status skips the thumbnail quietly, and resolution continues
                                // with the video.
                                if (rcThumb == 200 || rcThumb == 206) {
                                    val isThumb = thumbConn.inputStream
                                    // The thumbnail is named after the task's fileName plus ".jpg"
                                    // in the configured base directory, so two tasks with the same
                                    // file name write to the same file.
                                    val thumbFile = File(
                                        NetworkUtils.appConfig.baseDir,
                                        restHelper.fileName.toString() + ".jpg"
                                    )
                                    try {
                                        fos = FileOutputStream(thumbFile)
                                        val buffer = ByteArray(8192)

                                        // Copies the stream in 8192-byte chunks until read returns
                                        // -1 at the end of the stream.
                                        while (true) {
                                            val read = isThumb.read(buffer)
                                            if (read == -1) {
                                                break
                                            }
                                            fos.write(buffer, 0, read)
                                        }

                                        val thumbFinalPath = thumbFile.absolutePath
                                        // thumbnailPath is set only when the copy finished without
                                        // an IOException; after an IOException it stays empty and
                                        // the resolve still goes on.
                                        restHelper.thumbnailPath = thumbFinalPath
                                    } catch (ignored: IOException) {
                                    } finally {
                                        // Both streams are closed in finally whatever happened;
                                        // fos is passed even when it is still null.
                                        NetworkUtils.closeQuietly(isThumb)
                                        NetworkUtils.closeQuietly(fos)
                                    }
                                }
                            }

                            // url is read again after the thumbnail step; it is the same field
                            // that was checked above.
                            videoUrl = restHelper.url

                            val urlConnection: HttpURLConnection?
                            try {
                                // A connection error here is reported with the message "Create
                                // connection failed" rather than as the raw exception that the
                                // outer catch would pass on.
                                urlConnection = NetworkUtils.openConnectionFollowRedirects(videoUrl, null, true)
                            } catch (connectError: Exception) {
                                urlExtractor.onFailure(DownloadException("Create connection failed"))
                                return
                            }

                            if (urlConnection == null) {
                                urlExtractor.onFailure(DownloadException("Create connection failed"))
                                return
                            }

                            // urlConnection.url is the address reached after redirects were
                            // followed; it is stored as finalUrl on the task.
                            val finalUrl = urlConnection.url.toString()
                            if (!TextUtils.isEmpty(finalUrl)) {
                                restHelper.finalUrl = finalUrl
                                val ct = urlConnection.contentType
                                // The stream counts as HLS if the final URL contains "m3u8"
                                // anywhere, for example ".../index.m3u8?token=1", or if a
                                // non-empty content type contains one of the listed mpegurl
                                // strings.
                                if (
                                    finalUrl.contains("m3u8") || !TextUtils.isEmpty(ct) && (ct.contains("application/vnd.apple.mpegurl") || ct.contains(
                                        "application/x-mpegurl"
                                    ) || ct.contains("vnd.apple.mpegurl") || ct.contains("applicationnd.apple.mpegurl"))
                                ) {
                                    restHelper.format = "m3u8"
                                    // For m3u8 the length check is skipped, and
                                    // SharedHelper.downloadAndNotify takes over the reporting to
                                    // urlExtractor.
                                    SharedHelper.downloadAndNotify(restHelper, urlExtractor)
                                    return
                                }

                                val filesize =
                                    SharedHelper.fetchContentLength(restHelper, null, urlConnection, false)
                                // fetchContentLength returns -1 when no length could be read; the
                                // connection is then disconnected and the failure is reported.
                                if (filesize == -1L) {
                                    urlExtractor.onFailure(DownloadException("File Length Cannot be fetched"))
                                    urlConnection.disconnect()
                                    return
                                }

                                // On success the listener, cast to VideoInfoListener, receives the
                                // task with fileLength filled in. A listener of another type
                                // throws ClassCastException, which the outer catch reports through
                                // onFailure.
                                restHelper.fileLength = filesize
                                (urlExtractor.listener as VideoInfoListener).onInfoReady(restHelper)
                                return
                            }

                            // Reached only when the connection's URL string is empty.
                            urlExtractor.onFailure(DownloadException("FinalUrl is null"))
                            urlConnection.disconnect()
                            return
                        }
                    }

                    // Reached for an empty URL and for any scheme other than http or https.
                    urlExtractor.onFailure(DownloadException("Cannot parse the request resource's schema"))
                    return
                } catch (error: Exception) {
                    // Any other exception, including one from the thumbnail step, is passed to
                    // onFailure unwrapped.
                    urlExtractor.onFailure(error)
                    return
                }
            }

            15 -> {
                val shared = target as VideoRendererEventListener.EventDispatcher
                val tuple = argument as VideoSize
                // Cases 15 to 17 each forward one video renderer event to the ExoPlayer event
                // dispatcher: the new size, the name of the released decoder, or a codec error.
                shared.videoSizeChanged(tuple)
            }

            16 -> {
                val shared = target as VideoRendererEventListener.EventDispatcher
                val tuple = argument as String
                shared.decoderReleased(tuple)
            }

            17 -> {
                val shared = target as VideoRendererEventListener.EventDispatcher
                val tuple = argument as Exception
                shared.videoCodecError(tuple)
            }

            7 -> {
                val shared = target as NetworkTypeObserver
                val tuple = argument as NetworkTypeObserver.Listener
                // Gives the listener the observer's current network type, so the listener learns
                // the state at once, without waiting for a change.
                tuple.onNetworkTypeChanged(shared.networkType)
            }

            13 -> {
                val shared = target as CoverLrcView
                val tuple = argument as File
                shared.resetState()
                // Cases 13 and 12 first clear the view's state, then load on the IO dispatcher
                // inside the view's own scope. The load therefore does not block the caller and is
                // cancelled along with that scope.
                shared.scope.launch(Dispatchers.IO) { shared.loadLrcFile(tuple) }
            }

            12 -> {
                val shared = target as CoverLrcView
                val tuple = argument as ArrayList<*>
                shared.resetState()
                // The list is cast to List<LrcLine> without checking its elements; an element of
                // the wrong type only fails later, when scheduleLrcEntries reads it.
                @Suppress("UNCHECKED_CAST")
                shared.scope.launch(Dispatchers.IO) { shared.scheduleLrcEntries(tuple as List<LrcLine>) }
            }

            14 -> {
                val shared = target as LrcView
                val tuple = argument as File
                shared.resetState()
                // The key is a decoded prefix plus the file path. It is stored as the view's label
                // and also passed to the load task.
                val key = StringDecoder.decode(-336082668817524L, StringDecoder.table) + tuple.path
                shared.label = key
                // The load task receives a vararg array that holds the file and a null second
                // entry.
                LrcLoadTask(shared, key, 0).execute(*arrayOf<File?>(tuple, null))
            }

            18 -> {
                val shared = target as TypefaceCallback
                val tuple = argument as Typeface
                // Hands the retrieved typeface to the font callback.
                shared.onFontRetrieved(tuple)
            }

            6 -> {
                val shared = target as LocaleHolder
                val tuple = argument as Context?
                if (shared.sharedPreferences == null && tuple != null) {
                    shared.sharedPreferences = tuple.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            22 -> {
                val shared = target as ConfigState
                val tuple = argument as Runnable

                // drain() runs in finally, so it runs even when the runnable throws; that
                // exception still propagates after drain returns.
                try {
                    tuple.run()
                } finally {
                    shared.drain()
                }
            }

            24 -> {
                val shared = target as EventQueue
                val tuple = argument as QueuedEvent
                // Passes the queued event's key and value to the queue's deliver method.
                shared.deliver(tuple.key, tuple.value)
            }

            5 -> {
                val shared = target as ReportSender
                val tuple = argument as CountDownLatch

                // Raises the transport context to HIGHEST priority and calls logAndUpdateState
                // with it and 1. Any exception is swallowed, so control always reaches the
                // countDown below.
                try {
                    val holder = shared.transport
                    val priority = DeliveryPriority.HIGHEST
                    val context = (holder.context as DeliveryContext).withPriority(priority)
                    DeliveryRuntime.getInstance().uploader.logAndUpdateState(context, 1)
                } catch (ignored: Exception) {
                }

                // The latch is released whether or not the upload succeeded, so a thread waiting
                // on it is not left blocked by a failure.
                tuple.countDown()
            }

            2 -> {
                val shared = target as ConnectionHandler
                val tuple = argument as TaskCompletionSource<Any?>

                // fetch runs on the current thread, and its result or its exception completes the
                // task source exactly once, so the task's listeners see a single outcome.
                try {
                    val result = shared.fetch()
                    tuple.setResult(result)
                } catch (error: Exception) {
                    tuple.setException(error)
                }
            }

            25 -> {
                val shared = target as PlaybackController
                val tuple = argument as ServiceActionCallback

                // The player is paused only when one is present, after it is cast to the player
                // control type. release and then the callback run in either case, in that order.
                if (shared.player != null) {
                    val mediaPlayer =
                        shared.player as AudioPlayer
                    mediaPlayer.pause()
                }

                shared.release()
                tuple.invoke()
            }

            4 -> {
                // An observer is registered instead of setting the dispatcher right away, so the
                // dispatcher is set when ON_CREATE arrives. The observer is never removed; every
                // later event passes through it and is ignored.
                val shared = target as BackInvokerHost
                val tuple = argument as PlaylistTab
                // Once the activity is created, its back-invoked dispatcher hands back gestures on to
                // the back-pressed dispatcher.
                shared.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_CREATE) tuple.setOnBackInvokedDispatcher(shared.onBackInvokedDispatcher)
                })
            }

            10 -> {
                val shared = target as DownloadWorker
                // The session's listener is cast to ErrorListener; a listener of another type
                // throws on whichever thread runs this task.
                val tuple = argument as Exception
                (shared.session.listener as ErrorListener).onError(tuple)
            }

            9 -> {
                val filedao = target as DownloadRunner
                val request = argument as DownloadRequest

                // Any exception from start is handed to the runner's own onError instead of
                // escaping run().
                try {
                    filedao.start(request)
                } catch (error: Exception) {
                    error.toString()
                    filedao.onError(error)
                }
            }

            19 -> {
                val shared = target as BatchProgress
                val tuple = argument as Uri?
                val toast = shared.toast

                // A null Uri counts as a failed scan and any other value as a success, so each
                // callback raises exactly one of the two counters.
                if (tuple == null) {
                    shared.failureCount++
                } else {
                    shared.successCount++
                }

                val table = StringDecoder.table
                // The text shows the successes out of paths.size through scannedText, for example
                // 3 of 5. The failedText count is added only when failureCount is above zero;
                // otherwise a different decoded suffix ends the text.
                val text =
                    StringDecoder.decode(-336486395743348L, table) + String.format(shared.scannedText, shared.successCount, shared.paths.size) + if (shared.failureCount > 0) {
                        StringDecoder.decode(-336494985677940L, table) + String.format(shared.failedText, shared.failureCount)
                    } else {
                        StringDecoder.decode(-336503575612532L, table)
                    }

                // The same toast object is reused, so each result replaces the previous text
                // instead of stacking up new toasts.
                toast.setText(text)
                toast.show()
            }

            23 -> {
                val handler = target as MultiTaskHandler
                val activity = handler.target as StoreSplashActivity

                // Copies the debug flag from AppConfig into AppContainer before the splash screen
                // decides what to show.
                val mode = AppConfig.debugMode
                AppContainer.debugMode = mode
                val table = StringDecoder.table
                // The dialog is built only when a stored preference equals a decoded constant;
                // otherwise the activity moves straight on through openNextScreen.
                if (StringDecoder.decode(-2161821726739572L, table) == AppContext.prefs.getString(
                        StringDecoder.decode(-2161830316674164L, table),
                        StringDecoder.decode(-2161856086477940L, table)
                    )
                ) {
                    // The title, message, button labels and enabled flag are all read from
                    // preferences, and each has its own decoded default.
                    val title = AppContext.prefs.getString(
                        StringDecoder.decode(-2161860381445236L, table),
                        StringDecoder.decode(-2161886151249012L, table)
                    )
                    val message = AppContext.prefs.getString(
                        StringDecoder.decode(-2161972050594932L, table),
                        StringDecoder.decode(-2161997820398708L, table)
                    )
                    val positiveLabel = AppContext.prefs.getString(
                        StringDecoder.decode(-2162225453665396L, table),
                        StringDecoder.decode(-2162251223469172L, table)
                    )
                    val negativeLabel = AppContext.prefs.getString(
                        StringDecoder.decode(-2162268403338356L, table),
                        StringDecoder.decode(-2162294173142132L, table)
                    )
                    val neutralLabel = AppContext.prefs.getString(
                        StringDecoder.decode(-2162307058044020L, table),
                        StringDecoder.decode(-2162332827847796L, table)
                    )
                    // isEnabled is true only when the stored value equals a decoded constant; the
                    // same flag is given to all three button listeners.
                    val isEnabled = StringDecoder.decode(-2162354302684276L, table) == AppContext.prefs.getString(
                        StringDecoder.decode(-2162362892618868L, table),
                        StringDecoder.decode(-2162388662422644L, table)
                    )
                    val builder = AlertBuilder(activity, 0)
                    // The icon is the platform drawable stat_notify_error.
                    builder.params.iconId = android.R.drawable.stat_notify_error
                    val dialogBuilder = builder.setTitle(title)
                    dialogBuilder.params.message = message
                    // Every button gets a StoreDialogClickListener with the same handler and flag
                    // but its own code: 2 for positive, 1 for negative, 0 for neutral.
                    dialogBuilder.setPositiveButton(
                        positiveLabel,
                        StoreDialogClickListener(handler, isEnabled, 2)
                    )
                    dialogBuilder.setNegativeButton(
                        negativeLabel,
                        StoreDialogClickListener(handler, isEnabled, 1)
                    )
                    dialogBuilder.setNeutralButton(
                        neutralLabel,
                        StoreDialogClickListener(handler, isEnabled, 0)
                    )
                    // The dialog is shown over the splash activity that the handler targets;
                    // openNextScreen is not called on this path.
                    dialogBuilder.create().show()
                } else {
                    StoreSplashActivity.openNextScreen(activity)
                }
            }

            1 -> {
                val shared = target as IntentHandler
                val tuple = argument as Intent
                // Passes the intent to the IntentHandler's handle method.
                shared.handle(tuple)
            }
        }
    }
}
