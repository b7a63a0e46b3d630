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
import androidx.recyclerview.widget.ItemTouchHelper as d0_2
import androidx.recyclerview.widget.FastScroller as u_2
import service.handler.TokenParser
import service.request.HttpRequestExecutor
import app.core.PagedSource as StringDecoder
import text.StringTable
import transfer.TransferTask
import androidx.core.widget.ListViewAutoScrollHelper as g_2

/**
 * Runnable that runs one of many unrelated actions, chosen by taskId; delegate must be of the type
 * the matching branch casts to, or run() throws ClassCastException.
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
                    var imm =
                        searchView.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                    imm as InputMethodManager
                    imm.showSoftInput(searchView, 0)
                }
            }

            22 -> {
                // Here delegate is the case-23 runnable, not the ViewContainer itself, hence the
                // double unwrap.
                val outer = delegate as DispatchRunnable
                Toast.makeText(
                    (outer.delegate as ViewContainer).fragment.activity,
                    R.string.aut,
                    Toast.LENGTH_SHORT
                ).show()
                HomeActivity.statusListener?.onStatusChanged(1)
                (outer.delegate as ViewContainer).fragment.dismiss()
            }

            // Posts a case-22 runnable wrapping this one to the UI thread, so this instance's
            // delegate must be a ViewContainer; case 22 reaches it through outer.delegate.
            23 -> {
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
                dialogFragment.confirm()
                StringTable.lookup(-2871569367370868L, entries)
                dialogFragment.dialog.dismiss()
                EventBus.instance.post(TimedEvent(1050, dialogFragment.selection, null))
            }

            // The drop-down list's hover state: its drawable state is refreshed.
            1 -> (delegate as View).refreshDrawableState()

            12 -> {
                val touch = delegate as d0_2
                if (touch.mSelected != null) {
                    val now = System.currentTimeMillis()
                    val scrollDuration =
                        if (touch.mDragScrollStartTimeInMs != Long.MIN_VALUE) now - touch.mDragScrollStartTimeInMs else 0L
                    val lm = touch.mRecyclerView.mLayout
                    if (touch.mTmpRect == null) {
                        touch.mTmpRect = Rect()
                    }
                    val child = touch.mSelected.itemView
                    val parent = lm.mRecyclerView
                    if (parent == null) {
                        touch.mTmpRect.set(0, 0, 0, 0)
                    } else {
                        touch.mTmpRect.set(parent.getItemDecorInsetsForChild(child))
                    }
                    var consumedLeft = 0
                    if (lm.canScrollHorizontally()) {
                        val dx = (touch.mSelectedStartX + touch.mDx).toInt()
                        // Negative when the dragged view's left edge sits left of the padded left
                        // bound; that overshoot becomes the leftward scroll amount.
                        consumedLeft = dx - touch.mTmpRect.left - touch.mRecyclerView.paddingLeft
                        // a leftward drag past the left edge keeps the negative overshoot
                        if (!(touch.mDx < 0f && consumedLeft < 0)) {
                            if (touch.mDx > 0f) {
                                // For a rightward drag, the amount by which the view's right edge
                                // passes the padded right bound; e.g. width 100 + dx 450 + right
                                // decoration 0 - (500 - 20) = 70.
                                consumedLeft =
                                    touch.mSelected.itemView.width + dx + touch.mTmpRect.right - (touch.mRecyclerView
                                        .width - touch.mRecyclerView.paddingRight)
                                if (consumedLeft <= 0) {
                                    consumedLeft = 0
                                }
                            } else {
                                consumedLeft = 0
                            }
                        }
                    }
                    var consumedTop = 0
                    if (lm.canScrollVertically()) {
                        val dy = (touch.mSelectedStartY + touch.mDy).toInt()
                        // Same rule as the horizontal case: a negative top overshoot scrolls up, a
                        // positive bottom overshoot scrolls down, otherwise 0.
                        val targetTop = dy - touch.mTmpRect.top - touch.mRecyclerView.paddingTop
                        if (touch.mDy < 0f && targetTop < 0) {
                            consumedTop = targetTop
                        } else if (touch.mDy > 0f) {
                            val targetBottom =
                                touch.mSelected.itemView.height + dy + touch.mTmpRect.bottom - (touch.mRecyclerView
                                    .height - touch.mRecyclerView.paddingBottom)
                            if (targetBottom > 0) {
                                consumedTop = targetBottom
                            }
                        }
                    }
                    val scrollX: Int
                    val scrollY: Int
                    scrollX = if (consumedLeft != 0) {
                        touch.mCallback.interpolateOutOfBoundsScroll(
                            touch.mRecyclerView,
                            touch.mSelected.itemView
                                .width,
                            consumedLeft,
                            touch.mRecyclerView.width,
                            scrollDuration
                        )
                    } else {
                        consumedLeft
                    }
                    scrollY = if (consumedTop != 0) {
                        touch.mCallback.interpolateOutOfBoundsScroll(
                            touch.mRecyclerView,
                            touch.mSelected.itemView
                                .height,
                            consumedTop,
                            touch.mRecyclerView.height,
                            scrollDuration
                        )
                    } else {
                        consumedTop
                    }
                    // While scrolling continues this re-posts itself on the next animation frame
                    // and records the scroll start time once; when no scroll is needed the start
                    // time is reset so the next scroll counts duration from 0.
                    if (scrollX != 0 || scrollY != 0) {
                        if (touch.mDragScrollStartTimeInMs == Long.MIN_VALUE) {
                            touch.mDragScrollStartTimeInMs = now
                        }
                        touch.mRecyclerView.scrollBy(scrollX, scrollY)
                        val selected = touch.mSelected
                        if (selected != null) {
                            touch.moveIfNecessary(
                                selected
                            )
                        }
                        // Drops any pending copy of touch.mScrollRunnable before re-posting, so only one scroll
                        // callback is queued at a time.
                        touch.mRecyclerView.removeCallbacks(
                            touch.mScrollRunnable
                        )
                        touch.mRecyclerView.postOnAnimation(this)
                    } else {
                        touch.mDragScrollStartTimeInMs = Long.MIN_VALUE
                    }
                }
            }

            // The gap check runs through the layout manager's idle-scroll call.
            13 -> (delegate as StaggeredGridLayoutManager).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
            16 -> (delegate as HttpRequestExecutor).refresh(0)
            6 -> (delegate as FragmentManager).executePendingTransactions()
            3 -> (delegate as Toolbar).showOverflowMenu()
            19 -> {
                val textInputLayout = delegate as TextInputLayout
                val endView = textInputLayout.findViewById<View>(MaterialR.id.text_input_end_icon)!!
                endView.performClick()
                endView.jumpDrawablesToCurrentState()
            }

            9 -> {
                val hexValueView = (delegate as FrameLayout).findViewById<EditText>(ColorR.id.hexValueView)!!
                hexValueView.setSelection(
                    hexValueView.text?.toString()?.trim()
                        .orEmpty().length
                )
            }

            25 -> {
                val seeker = delegate as PlaybackProgressListener
                seeker.elapsedTime = 0L
                seeker.isTracking = false
            }

            18 -> {
                val touch = delegate as TokenParser
                touch.lastHeight = touch.height
            }

            4 -> {
                val fragment = delegate as DialogFragment
                fragment.dialog?.let { fragment.onDismiss(it) }
            }

            8 -> {
                val outer = delegate as AsyncInitializer

                if (!outer.ready) {
                    outer.ready = true
                }
            }

            20 -> {
                val context = delegate as StringDecoder
                context.select(0)
            }

            21 -> {
                val itemTouchHelper = delegate as g_2
                val recyclerView = itemTouchHelper.mTarget
                val scrollRunnable = itemTouchHelper.mScroller
                if (itemTouchHelper.mAnimating) {
                    if (itemTouchHelper.mNeedsReset) {
                        itemTouchHelper.mNeedsReset = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        // First tick of a new scroll: start and last-delta times are both set to
                        // now, and mStopTime = -1 means no stop has been requested.
                        scrollRunnable.mStartTime = now
                        scrollRunnable.mStopTime = -1L
                        scrollRunnable.mDeltaTime = now
                        scrollRunnable.mStopValue = .5f
                    }

                    // Stops when a requested stop (mStopTime > 0) has run longer than mEffectiveRampDown ms past it, or
                    // when shouldAnimate() reports no more scrolling is needed; mAnimating = false ends the frame loop.
                    if (scrollRunnable.mStopTime > 0
                        && AnimationUtils.currentAnimationTimeMillis() > scrollRunnable.mStopTime + scrollRunnable.mEffectiveRampDown
                        || !itemTouchHelper.shouldAnimate()
                    ) {
                        itemTouchHelper.mAnimating = false
                        return
                    }
                    // Sends one ACTION_CANCEL on the first scrolling frame so the RecyclerView
                    // drops its in-progress touch gesture.
                    if (itemTouchHelper.mNeedsCancel) {
                        itemTouchHelper.mNeedsCancel = false
                        val eventTime = SystemClock.uptimeMillis()
                        val e = MotionEvent.obtain(
                            eventTime,
                            eventTime,
                            MotionEvent.ACTION_CANCEL,
                            0f,
                            0f,
                            0
                        )
                        recyclerView.onTouchEvent(e)
                        e.recycle()
                    }
                    // mDeltaTime is set at start; 0 means the delta below would be measured from the epoch.
                    if (scrollRunnable.mDeltaTime == 0L) {
                        throw RuntimeException(
                            "Cannot compute scroll delta before calling start()"
                        )
                    }

                    val now = AnimationUtils.currentAnimationTimeMillis()
                    val value = scrollRunnable.getValueAt(now)
                    val scrollDuration = now - scrollRunnable.mDeltaTime
                    scrollRunnable.mDeltaTime = now
                    val convertedScrollDistance =
                        (scrollDuration * (value * 4f + -4f * value * value) * scrollRunnable.mTargetVelocityY).toInt()
                    itemTouchHelper.mTarget.scrollListBy(convertedScrollDistance)
                    recyclerView.postOnAnimation(this)
                }
            }

            // Room's refresh: the invalidated tables' observers are told.
            17 -> (delegate as InvalidationTracker).refreshRunnable.run()

            // The container's pending operations run (none pending, nothing runs).
            5 -> (delegate as SpecialEffectsController).executePendingOperations()

            10 -> (delegate as VideoEndBridge).webView.javaClass
            11 -> {
                val fastScroller = delegate as u_2
                val animator = fastScroller.mShowHideAnimator
                val state = fastScroller.mAnimationState
                // State 1 cancels the running animation before fading out; state 2 starts the fade
                // from rest; any other state is left alone.
                if (state == 1) {
                    animator.cancel()
                } else if (state != 2) {
                    return
                }
                fastScroller.mAnimationState = 3
                // Animates from the current value, not from 1, so an interrupted animation does
                // not jump.
                animator.setFloatValues(animator.animatedValue as Float, 0f)
                animator.duration = 500
                animator.start()
            }

            14 -> {
                val mediaEvent = delegate as TransferTask
                var downloaded: Long = 0
                var total: Long = -1
                try {
                    // Resumes from the bytes already in the sink, seeking the source to the same
                    // offset; total stays -1 if length() fails first.
                    downloaded = mediaEvent.sink.position()
                    mediaEvent.source.seek(downloaded)
                    total = mediaEvent.source.length()
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var bytesCopied: Int
                    while (mediaEvent.source.read(buffer).also { bytesCopied = it } != -1) {
                        // Cancel and interrupt are checked under the same lock as the write, so no
                        // chunk is written once cancellation is seen; returning here still runs
                        // the finally block.
                        synchronized(mediaEvent.lock) {
                            if (Thread.currentThread().isInterrupted || mediaEvent.isCancelled) {
                                return
                            }
                            mediaEvent.sink.write(bytesCopied, buffer)
                        }
                        // Progress is reported outside the lock to keep the critical section to
                        // the write alone.
                        downloaded += bytesCopied.toLong()
                        mediaEvent.reportProgress(downloaded, total)
                    }
                    mediaEvent.finish()
                    mediaEvent.progress = 100
                    mediaEvent.publishProgress(mediaEvent.progress)
                } catch (e: Throwable) {
                    mediaEvent.failureCount.incrementAndGet()
                    TransferTask.logError(e)
                } finally {
                    mediaEvent.closeStreams()
                    mediaEvent.reportProgress(downloaded, total)
                }
            }

            0 -> {
                val fastSeekController = delegate as Logger
                fastSeekController.isSeeking = false
                if (fastSeekController.seekListener != null) {
                    (fastSeekController.seekListener as PlayerFastSeekOverlay).onSeekFinished()
                }
            }

            7 -> {
                val listFragment = delegate as ListFragment
                listFragment.listView
                    .focusableViewAvailable(
                        listFragment.listView
                    )
            }

            else -> ((delegate as AppContainer).threadFlag as ThreadLocal<Boolean>).set(true)
        }
    }
}
