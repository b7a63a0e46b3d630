/*
 * Packs many small jobs into one Runnable: the constructor stores an integer kind and two untyped
 * slots, and run() casts target and payload to the types that kind expects before doing its job.
 * The casts are unchecked, so whoever builds an instance must pair each kind with matching
 * objects, or run() throws ClassCastException. Any kind without its own branch, 13 among them,
 * falls into the else branch, which treats target as a PlayerEvent.
 */
package app.runner

import android.app.job.JobParameters
import android.media.AudioTrack
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import code.neon.app.musicplayer.fragments.player.tiny.TinyPlayerFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.material.appbar.MaterialToolbar
import app.menu.SerialExecutor as ConfigState
import java.util.ArrayDeque
import java.util.concurrent.Callable
import app.extractor.HtmlUtils
import tasks.TaskQueue
import androidx.fragment.app.strictmode.Violation as HttpException
import app.color.ColorScheme
import theme.ColorSchemeListener as ColorSchemeConsumer
import components.DeviceIdentity
import components.PendingValues
import app.provider.ValueProvider
import com.google.common.util.concurrent.SettableFuture as Header
import threads.ThreadConfig
import app.wrap.Wrapper
import app.player.PlayerEvent

/** Runs one of several small deferred actions on [target] and [payload], chosen by [kind]. */
class TaskRunnable(val kind:Int, val target: Any?, val payload: Any?): Runnable {

    /**
     * Handles kind 9. The null check and the add run under the lock on pending, so they form one
     * step for any code that also locks pending.
     */
    private fun addPending() {
        val pending = target as PendingValues
        val provider = payload as ValueProvider
        synchronized(pending) {
            // Before the values exist, keep the provider; afterwards add its value directly.
            if (pending.values == null) {
                pending.providers.add(provider)
            } else {
                pending.values!!.add(provider.get())
            }
        }
    }

    override fun run() {
        when(kind) {
            1 -> (payload as DownloadHelper.Callback).onPrepared(target as DownloadHelper)
            2-> {
                val l = payload as HttpException
                // Logs the violation with target as its location text, then throws it, so run()
                // ends with that exception.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + target as String?, l)
                throw l
            }
            3 -> (target as JobInfoSchedulerService).jobFinished(payload as JobParameters?, false)
            4-> Toast.makeText(target as FragmentActivity?, payload as String?, Toast.LENGTH_SHORT).show()
            5 -> {
                val command = target as Runnable
                val configState = payload as ConfigState
                // drain() runs whether the command returns or throws.
                try {
                    command.run() }
                finally {
                    configState.drain()
                }
            }
            6 -> {
                val fragment = target as TinyPlayerFragment
                val c = payload as ColorScheme
                // binding!! throws if the fragment has no binding at that moment. The cancel
                // button is tinted with the scheme's primary color.
                val binding = fragment.binding!!
                HtmlUtils.tintToolbar(binding.cancelButton as MaterialToolbar, c.primary, fragment.requireActivity())
            }
            7-> (payload as ColorSchemeConsumer).onColorsLoaded(target as ColorScheme)
            8-> {
                val identity = target as DeviceIdentity
                val provider = payload as ValueProvider
                // provide() may succeed only once: any delegate other than EMPTY_PROVIDER means a
                // provider was already set.
                if (identity.delegate !== DeviceIdentity.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The waiting callback is read and cleared, and the delegate is set, in one locked
                // step. onProvided is then called outside the lock, and callback!! throws if no
                // callback was waiting.
                val callback = synchronized(identity) {
                    val pendingCallback = identity.callback
                    identity.callback = null
                    identity.delegate = provider
                    pendingCallback
                }
                callback!!.onProvided(provider)
            }
            9 -> addPending()
            10 -> {
                val config = target as ThreadConfig
                val command = payload as Runnable
                // The priority and, when present, the strict-mode policy apply to the current
                // thread, so they are set before command runs on it.
                android.os.Process.setThreadPriority(config.priority)
                val policy=config.threadPolicy
                if(policy!=null)StrictMode.setThreadPolicy(policy)
                command.run()
            }
            11 -> {
                val future = target  as Callable<*>
                val cache=(payload as Wrapper).delegate as Header<Any?>
                // The future receives either the call's result or the Exception it threw; an Error
                // is not caught and leaves run().
                try { cache.set(future.call()) } catch (e: Exception) { cache.setException(e) }
            }
            12 -> {
                val taskQueue=target as TaskQueue<Any?>
                val task=payload as Runnable
                // schedule() runs only after the task is queued; a refused offer throws instead.
                if(!(taskQueue.queue as ArrayDeque<Runnable>).offer(task)) throw IllegalStateException("cannot enqueue any more runnables")
                taskQueue.schedule()
            }
            14-> (target as AudioRendererEventListener.EventDispatcher).decoderReleased(payload as String)
            15-> {
                // The track is flushed and released off the playback thread; the condition opens
                // even when the release throws.
                val track = target as AudioTrack
                try { track.flush(); track.release() } finally { (payload as ConditionVariable).open() }
            }
            else->{
                val event=target as PlayerEvent
                val view =payload as View?
                if (event.player.state == 124 && !event.locked) {
                    val playerView=event.view
                    if(view!==playerView.root && (view!==playerView.panel || !event.panelActive))
                        event.scheduleAutoHide(300,2000)
                    else event.scheduleAutoHide(0,0)
                }
            }
        }
    }
}
