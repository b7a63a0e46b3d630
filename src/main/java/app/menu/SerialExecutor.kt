/*
 * Runs submitted commands one at a time through a delegate executor. Each command is wrapped and
 * queued under a lock. A new command triggers dispatch only when no task is recorded as active;
 * otherwise it waits in the queue. Which constructor is used decides `mode`, and with it the
 * wrapper type and how the delegate is called.
 */
package app.menu

import app.dispatch.DispatchRunnable
import app.runner.TaskRunnable
import executor.WrappedExecutorService as WrappedExecutor
import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor : Executor {
    val tasks: ArrayDeque<Runnable>
    /**
     * Set only by the dispatch paths: the task just handed to the delegate, or null once the queue
     * is empty.
     */
    var active: Runnable? = null
    val lock: Any
    /**
     * Mode 0 means a `WrappedExecutor` delegate; mode 1 means any other `Executor`.
     */
    val mode: Int
    val delegate: Executor

    constructor(delegate: Executor) {
        mode = 1
        this.delegate = delegate
        tasks = ArrayDeque()
        lock = Any()
    }

    /**
     * Mode 0 guarantees the delegate is a `WrappedExecutor`, which the cast in `scheduleNext`
     * relies on.
     */
    constructor(delegate: WrappedExecutor) {
        mode = 0
        lock = Any()
        tasks = ArrayDeque()
        this.delegate = delegate
    }

    override fun execute(command: Runnable) {
        if (this.mode == 0) {
            synchronized(this.lock) {
                this.tasks.add(
                    DispatchRunnable(22, this, command),
                )
                // `drain` locks the same monitor again; JVM monitors are reentrant, so this does
                // not deadlock.
                if (this.active == null) {
                    drain()
                }
            }
        } else {
            synchronized(this.lock) {
                this.tasks.offer(
                    TaskRunnable(5, command, this),
                )
                if (this.active == null) {
                    drain()
                }
            }
        }
    }

    /**
     * Polls the next task, or null if the queue is empty, and records it as active before handing
     * it to the delegate.
     */
    private fun scheduleNext() {
        synchronized(this.lock) {
            val next = this.tasks.poll()
            this.active = next
            if (next != null) {
                (delegate as WrappedExecutor).execute(next)
            }
        }
    }

    fun drain() {
        if (this.mode == 0) {
            scheduleNext()
        } else {
            synchronized(this.lock) {
                val next = this.tasks.poll()
                this.active = next
                if (next != null) {
                    this.delegate.execute(next)
                }
            }
        }
    }
}
