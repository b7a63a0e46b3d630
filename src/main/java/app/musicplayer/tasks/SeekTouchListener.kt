/*
 * Turns touches on a view into playback control. ACTION_DOWN starts a coroutine on the activity's
 * lifecycle scope that waits 500 ms, computes a target position and applies it on the main thread
 * through SeekBlock, and repeats. ACTION_UP cancels that loop and treats the touch as a tap only
 * if no seek happened and the finger stayed within touch slop. The seeking flag, set by the loop
 * and read on release, is what tells a hold from a tap.
 */
package app.musicplayer.tasks

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.backup.PlaybackController

/**
 * Tapping skips (forward) or restarts/goes back; holding seeks every 500 ms
 * in steps that grow by 5 seconds every second repeat.
 */
class SeekTouchListener(
    val activity: FragmentActivity,
    val forward: Boolean
) : View.OnTouchListener {
    val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    var touchJob: Job? = null
    var repeatCount = 0
    /**
     * Set by the background loop and read on ACTION_UP, which resets it so the next touch starts
     * out as a possible tap.
     */
    var seeking = false
    var downX = 0f
    var downY = 0f

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                touchJob = activity.lifecycleScope.launch(Dispatchers.Default) {
                    repeatCount = 0
                    while (isActive) {
                        delay(500L)
                        seeking = true

                        val current = PlaybackController.service?.currentPosition() ?: -1
                        val target = Ref.IntRef()
                        target.element = current

                        target.element = if (forward) {
                            // The step is 5000 ms times (repeatCount / 2 + 1): repeats 0 and 1
                            // move 5 s, repeats 2 and 3 move 10 s, and repeats 4 and 5 move 15 s.
                            current + 5000 * (repeatCount.floorDiv(2) + 1)
                        } else {
                            current - 5000 * (repeatCount.floorDiv(2) + 1)
                        }

                        withContext(Dispatchers.Main) {
                            with(SeekBlock(target)) { invoke() }
                        }
                        repeatCount++

                    }
                }

                // Returning false leaves the event unconsumed, so it goes on to the view's own
                // touch handling.
                false
            }

            MotionEvent.ACTION_UP -> {
                touchJob?.cancel()
                val upX = event.x
                val upY = event.y

                if (!seeking) {
                    val dx = abs(downX - upX)
                    val dy = abs(downY - upY)
                    if (dx <= touchSlop && dy <= touchSlop) {
                        if (forward) {
                            PlaybackController.skipToNext()
                        } else {
                            PlaybackController.service?.let {
                                // More than 2000 ms into the track, back restarts it; at 2000 ms
                                // or less it skips to the previous item.
                                if (it.currentPosition() > 2000) it.seekTo(0) else it.skipToPrevious()
                            }
                        }
                    }
                }
                seeking = false
                false
            }

            MotionEvent.ACTION_CANCEL -> {
                touchJob?.cancel()
                false
            }

            else -> false
        }
    }
}
