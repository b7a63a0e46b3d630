// The fragment library's SpecialEffectsController (kind 5) is internal to it for Kotlin and public in
// its bytecode; it is reached as the library's own classes reach it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.task


import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.ListFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.room.InvalidationTracker

import com.afollestad.materialdialogs.color.R as ColorR
import com.rennolix.mp4mp3.app.HomeActivity
import com.rennolix.player.views.PlayerFastSeekOverlay
import com.google.android.material.R as MaterialR
import com.google.android.material.textfield.TextInputLayout
import com.rennolix.mp4mp3.videodownloader.R



import app.extractor.EventBus
import app.extractor.TimedEvent
import app.web.VideoEndBridge
import app.ui3.AppContainer
import app.network.AsyncInitializer
import dialog.ViewContainer
import playback.PlaybackProgressListener
import service.handler.TokenParser
import service.request.HttpRequestExecutor
import app.core.PagedSource as StringDecoder
import text.StringTable
import transfer.TransferTask

/**
 * Runs one of several small actions on the object it was built with, chosen by an integer code, so
 * a single Runnable type can be posted to handlers, views or executors for many different jobs.
 * The delegate is cast to the type that code expects; a delegate of the wrong type fails that cast
 * when `run` executes, not when the runnable is built. Codes 23 and 22 work as a pair: 23 wraps
 * this runnable and posts it to the home activity's UI thread as code 22. Code 14 is the only
 * long-running branch, copying a transfer's source into its sink.
 */
class DispatchRunnable(
    @JvmField val delegate: Any,
    @JvmField val taskId: Int
) : Runnable {

    override fun run() {
        when (taskId) {
            2 -> {
                val searchView = delegate as SearchAutoComplete
                // The soft input is shown while the field has the focus (its pending-request
                // flag is the library's own).
                if (searchView.hasFocus()) {
                    // The smart cast on the next line lets `imm` be used as an InputMethodManager;
                    // a null service makes that cast throw.
                    var imm =
                        searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    imm as InputMethodManager
                    imm.showSoftInput(searchView, 0)
                }
            }

            22 -> {
                // Built by code 23, so the delegate here is that outer runnable, and its own
                // delegate must be a ViewContainer.
                val outer = delegate as DispatchRunnable
                Toast.makeText(
                    (outer.delegate as ViewContainer).fragment.activity,
                    R.string.aut,
                    Toast.LENGTH_SHORT
                ).show()
                // Status 1 goes with the `aut` toast; code 24 sends 2 with the `bsy` toast.
                HomeActivity.statusListener?.onStatusChanged(1)
                (outer.delegate as ViewContainer).fragment.dismiss()
            }

            23 -> {
                // Moves code 22's toast and dismissal onto the UI thread, wherever code 23 itself
                // runs.
                HomeActivity.instance.runOnUiThread(
                    DispatchRunnable(
                        this,
                        22
                    )
                )
            }

            24 -> {
                val dialogFragment = (delegate as ViewContainer).fragment
                Toast.makeText(
                    dialogFragment.activity,
                    R.string.bsy,
                    Toast.LENGTH_SHORT
                ).show()
                HomeActivity.statusListener?.onStatusChanged(2)
                val entries = StringTable.entries
                StringTable.lookup(-332577975503988L, entries)
                // Confirms the selection before the dialog is dismissed; the event posted next
                // carries that same `selection`.
                dialogFragment.confirm()
                StringTable.lookup(-2871569367370868L, entries)
                dialogFragment.dialog.dismiss()
                EventBus.instance.post(TimedEvent(1050, dialogFragment.selection, null))
            }

            // The drop-down list's hover state: its drawable state is refreshed.
            1 -> (delegate as View).refreshDrawableState()

            // The gap check runs through the layout manager's idle-scroll call.
            13 -> (delegate as StaggeredGridLayoutManager).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
            // Asks for a refresh starting from 0.
            16 -> (delegate as HttpRequestExecutor).refresh(0)
            // Runs any queued transactions at once, not on the next frame; FragmentManager needs
            // the main thread for this.
            6 -> (delegate as FragmentManager).executePendingTransactions()
            3 -> (delegate as Toolbar).showOverflowMenu()
            19 -> {
                val textInputLayout = delegate as TextInputLayout
                // Throws if the layout has no end-icon view.
                val endView = textInputLayout.findViewById<View>(MaterialR.id.text_input_end_icon)!!
                endView.performClick()
                // Skips the pressed-state animation the click would start, so the icon shows its
                // final state at once.
                endView.jumpDrawablesToCurrentState()
            }

            9 -> {
                // Throws if the container has no hex field.
                val hexValueView = (delegate as FrameLayout).findViewById<EditText>(ColorR.id.hexValueView)!!
                // Puts the caret at the trimmed text's length: for "ab  " the trimmed length is 2,
                // so the caret lands just after "b".
                hexValueView.setSelection(
                    hexValueView.text?.toString()?.trim()
                        .orEmpty().length
                )
            }

            25 -> {
                val seeker = delegate as PlaybackProgressListener
                // Clears the elapsed time and the tracking flag together.
                seeker.elapsedTime = 0L
                seeker.isTracking = false
            }

            18 -> {
                val touch = delegate as TokenParser
                // Records the current height as the last height.
                touch.lastHeight = touch.height
            }

            4 -> {
                val fragment = delegate as DialogFragment
                // Calls `onDismiss` by hand only when a dialog exists; with none, nothing happens.
                fragment.dialog?.let { fragment.onDismiss(it) }
            }

            8 -> {
                val outer = delegate as AsyncInitializer

                // Sets the flag once; a second run sees it already true.
                if (!outer.ready) {
                    outer.ready = true
                }
            }

            20 -> {
                val context = delegate as StringDecoder
                // Selects position 0.
                context.select(0)
            }

            // Room's refresh: the invalidated tables' observers are told.
            17 -> (delegate as InvalidationTracker).refreshRunnable.run()

            // The container's pending operations run (none pending, nothing runs).
            5 -> (delegate as SpecialEffectsController).executePendingOperations()

            10 -> (delegate as VideoEndBridge).webView.javaClass

            // Resumes a copy: reading starts where the sink already ends. With 4096 bytes in the
            // sink, the source seeks to 4096; each read of n bytes raises `downloaded` by n, and
            // progress is reported against `total`.
            14 -> {
                val mediaEvent = delegate as TransferTask
                // Start values that the finally block reports if an early call throws: 0
                // downloaded of an unknown (-1) total.
                var downloaded: Long = 0
                var total: Long = -1
                try {
                    downloaded = mediaEvent.sink.position()
                    mediaEvent.source.seek(downloaded)
                    total = mediaEvent.source.length()
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var bytesCopied: Int
                    while (mediaEvent.source.read(buffer).also { bytesCopied = it } != -1) {
                        // The cancel check and the write share the lock, so no write follows a
                        // cancel made under that lock.
                        synchronized(mediaEvent.lock) {
                            if (Thread.currentThread().isInterrupted || mediaEvent.isCancelled) {
                                // Returning here skips finish and 100 percent, but the finally
                                // block still closes the streams and reports progress.
                                return
                            }
                            mediaEvent.sink.write(bytesCopied, buffer)
                        }
                        downloaded += bytesCopied.toLong()
                        mediaEvent.reportProgress(downloaded, total)
                    }
                    // Reached only when the source returns -1, so the transfer is marked finished
                    // at 100 percent.
                    mediaEvent.finish()
                    mediaEvent.progress = 100
                    mediaEvent.publishProgress(mediaEvent.progress)
                } catch (e: Throwable) {
                    // Counts the failure before it is logged; no progress is published as 100
                    // here.
                    mediaEvent.failureCount.incrementAndGet()
                    TransferTask.logError(e)
                } finally {
                    // Runs on every path, including the cancel return, so streams are closed once
                    // the copy stops.
                    mediaEvent.closeStreams()
                    mediaEvent.reportProgress(downloaded, total)
                }
            }

            0 -> {
                val fastSeekController = delegate as Logger
                // The seeking flag clears before the listener is told, so it sees seeking already
                // ended.
                fastSeekController.isSeeking = false
                if (fastSeekController.seekListener != null) {
                    (fastSeekController.seekListener as PlayerFastSeekOverlay).onSeekFinished()
                }
            }

            7 -> {
                val listFragment = delegate as ListFragment
                // The list view offers itself as the focusable view.
                listFragment.listView
                    .focusableViewAvailable(
                        listFragment.listView
                    )
            }

            else -> ((delegate as AppContainer).threadFlag as ThreadLocal<Boolean>).set(true)
        }
    }
}
