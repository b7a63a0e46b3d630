/*
 * Tracks window layout listeners per activity and connects them to an optional layout component.
 * The constructor registers a LayoutChangeConsumer for this tracker with the component. Every add
 * and remove runs under one ReentrantLock shared by all instances. An activity is registered with
 * the component only when its first listener arrives. It is unregistered through b only after its
 * last listener is removed. A later listener for an already-tracked activity immediately receives
 * the last layout info cached on that activity's first wrapper. With no component, a listener gets
 * one empty InputCallback and is never stored.
 */
package app.window

import android.app.Activity
import app.callback.LayoutConsumer
import app.pool.sync.Consumer2
import app.threading.DispatchingExecutor
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WindowLayoutTracker(
    layoutComponent: androidx.window.layout.a_2?,
) : WindowInfoTracker {
    @JvmField
    val layoutComponent: LayoutExtension? = layoutComponent

    /**
     * The list is changed only under the lock. Copy-on-write means any iteration sees a stable
     * snapshot.
     */
    @JvmField
    val listeners = CopyOnWriteArrayList<ListenerWrapper>()

    init {
        layoutComponent?.d(LayoutChangeConsumer(this))
    }

    override fun addListener(
        activity: Activity,
        executor: DispatchingExecutor,
        callback: LayoutConsumer,
    ): Unit = lock.withLock {
        // Without a component, the callback gets an empty layout right away and nothing is stored.
        layoutComponent ?: return@withLock callback.accept(InputCallback(emptyList()))
        // This check must run before the new wrapper is added, or every activity would look
        // already registered.
        val needToRegisterWithWM = listeners.none { it.activity == activity }
        // Update the listener for this context
        val listenerWrapper = ListenerWrapper(activity, executor, callback).also {
            listeners.add(it)
        }
        if (!needToRegisterWithWM) {
            // This replays the cached layout of the first wrapper for the activity, if that
            // wrapper has one, so the newcomer need not wait for a change.
            listeners.first { it.activity == activity }.layoutInfo?.also { info ->
                listenerWrapper.layoutInfo = info
                listenerWrapper.callback.accept(info)
            }
        } else {
            // If the window has a token, it is passed to c at once. Otherwise a ConfigState attach
            // listener on the decor view takes over.
            activity.window?.attributes?.token?.also {
                (layoutComponent as androidx.window.layout.a_2).c(it, activity)
            } ?: activity.window.decorView.addOnAttachStateChangeListener(
                ConfigState(layoutComponent as androidx.window.layout.a_2, activity)
            )
        }
    }

    override fun removeListener(
        callback: Consumer2,
    ): Unit = lock.withLock {
        layoutComponent ?: return@withLock

        // Removal matches by reference, so every wrapper holding this exact callback is dropped,
        // across all activities.
        val removedWrappers = listeners.filter {
            it.callback === callback
        }.also { listeners.removeAll(it) }

        // Check if there are Activities that no longer have listeners
        activityLoop@ for (tokenWrapper in removedWrappers) {
            val activity = tokenWrapper.activity
            // An activity that still has another listener stays registered.
            if (!listeners.none { it.activity == activity }) {
                continue@activityLoop
            }
            (layoutComponent as androidx.window.layout.a_2).b(activity)
        }
    }

    companion object {
        /**
         * Volatile makes a published instance visible to all threads without taking the lock.
         */
        @Volatile
        @JvmField
        var sharedInstance: WindowLayoutTracker? = null

        @JvmField
        val lock = ReentrantLock()
    }
}
