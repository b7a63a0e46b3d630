package app.image2

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.core.os.HandlerCompat
import app.resolver.BackgroundCleanupTask
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle as LoadState
import androidx.lifecycle.LifecycleOwner

/**
 * kind 0 holds a continuation that is resumed on start. kind 1 holds the lifecycle and stops
 * observing it after its first onCreate.
 */
class StartedLifecycleObserver private constructor(val kind: Int, val target: Any) : DefaultLifecycleObserver {

    /**
     * Resume the [continuation] when the [Lifecycle] reaches at least [Lifecycle.State.STARTED].
     */
    constructor(continuation: CancellableContinuation<Unit>) : this(0, continuation)

    /**
     * Posts a delayed task on the main thread from [onCreate], then stops observing [lifecycle].
     */
    constructor(initializer: EmojiCompatInitializer, lifecycle: LoadState) : this(1, lifecycle)

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
            }
            else -> {
                // From P onward, the handler comes from HandlerCompat.createAsync. Earlier versions use
                // a plain Handler on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) HandlerCompat.createAsync(Looper.getMainLooper()) else
                    Handler(Looper.getMainLooper())
                // The cleanup task runs 500 ms after onCreate.
                handler.postDelayed(BackgroundCleanupTask(5), 500)
                (target as LoadState).removeObserver(this)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            // This resumes on every onStart. awaitStarted removes the observer in its finally
            // block, so the continuation is not resumed again.
            0 -> (target as CancellableContinuation<Unit>).resume(Unit)
            else -> {
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}
}
