/*
 * Handles messages according to a type fixed at construction. Type 0 completes an executor's task.
 * It passes the first argument to the executor's logger, clears ownership as the flags require,
 * releases the latch and marks the task finished. Type 2 turns a media-button message into a
 * MusicService action and starts the service. Once no further such messages are queued on the
 * receiver's handler, it releases the receiver's wake lock. Any other type falls through to
 * Handler's default handling.
 */
package service.handler

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import code.neon.app.musicplayer.service.MediaButtonIntentReceiver
import code.neon.app.musicplayer.service.MusicService
import androidx.core.content.ContextCompat

@Suppress("DEPRECATION")
class MediaButtonHandler: Handler {
    @Suppress("DEPRECATION")
    constructor() : super() {
        // Type 1 matches no branch, so a handler made with this constructor leaves every message
        // to Handler's default handling.
        this.type = 1
    }

    @Suppress("DEPRECATION")
    constructor(looper: Looper, type: Int) : super(looper) {
        this.type = type
    }

    val type: Int

    override fun handleMessage(msg: Message) {
        when (type) {
            0 -> {
                val sentinel = msg.obj as MessageHolder
                when (msg.what) {
                    1 -> {
                        val executor = sentinel.executor
                        val input = sentinel.args[0]
                        if (!executor.cancelled.get()) {
                            try {
                                val params = executor.logger
                                // When the executor is not the active owner, the input is only
                                // applied. Ownership is released only if the executor holds owner.
                                if (params.activeOwner != executor) {
                                    params.update(input)
                                    if (params.owner == executor) {
                                        if (params.pending) {
                                            // A pending completion finishes at once if the logger
                                            // is busy; otherwise it is marked deferred for later.
                                            if (params.busy) params.finish() else params.deferred = true
                                        }
                                        SystemClock.uptimeMillis()
                                        // Owner is cleared before release, so the released state
                                        // no longer points at this executor.
                                        params.owner = null
                                        params.release()
                                    }
                                }
                                else if (params.reentrant) {
                                    params.update(input)
                                }
                                else {
                                    // The executor is the active owner and the logger is not
                                    // reentrant. Pending and activeOwner are cleared before
                                    // dispatch, so the dispatched input is not taken as still
                                    // owned.
                                    params.pending = false
                                    SystemClock.uptimeMillis()
                                    params.activeOwner = null
                                    params.dispatch(input)
                                }
                            } finally {
                                // The latch is counted down in finally, so waiters are freed even
                                // if update or dispatch throws.
                                executor.latch.countDown()
                            }
                        }
                        else {
                            // Cancelled executors never dispatch. They only apply the input and
                            // give up ownership.
                            val latch = executor.latch
                            try {
                                val params = executor.logger
                                params.update(input)
                                if (params.owner == executor) {
                                    if (params.pending) {
                                        if (params.busy) params.finish() else params.deferred = true
                                    }
                                    SystemClock.uptimeMillis()
                                    params.owner = null
                                    params.release()
                                }
                            } finally {
                                latch.countDown()
                            }
                        }
                        // This runs after either path. If an exception escapes, the latch is still
                        // released but this line is skipped, so the state is not set to FINISHED.
                        executor.state = TaskStatus.FINISHED
                    }
                    2 -> {
                        val executor = sentinel.executor
                    }
                }
            }
            2 -> {
                val key = strings.StringDecoder.keys
                if (msg.what == 2) {
                    // An arg1 outside 1 to 3 gives null, and no service is started.
                    val action = when (msg.arg1) {
                        1 -> strings.StringDecoder.decode(-243337145027700L, key)
                        2 -> strings.StringDecoder.decode(-243543303457908L, key)
                        3 -> strings.StringDecoder.decode(-243719397117044L, key)
                        else -> null
                    }
                    if (action != null) {
                        val context = msg.obj as Context
                        val startService = Intent(context, MusicService::class.java)
                        startService.action = action
                        try {
                            // If background starts are refused with IllegalStateException, the
                            // same intent is started as a foreground service instead.
                            context.startService(startService)
                        } catch (ex: IllegalStateException) {
                            ContextCompat.startForegroundService(context, startService)
                        }
                    }
                }
                // While more messages with what = 2 are queued, the wake lock stays held, so a
                // burst of button presses keeps it until the last one is handled.
                if (MediaButtonIntentReceiver.handler.hasMessages(2)) {
                } else {
                    if (MediaButtonIntentReceiver.wakeLock != null) {
                        val mMediaSession = MediaButtonIntentReceiver.wakeLock
                        mMediaSession!!.release()
                        // The field is cleared after release so that a later message does not
                        // release the lock again.
                        MediaButtonIntentReceiver.wakeLock = null
                    }
                }
            }
            else -> super.handleMessage(msg)
        }
    }
}
