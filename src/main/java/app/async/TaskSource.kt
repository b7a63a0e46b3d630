package app.async

import observers.CompletionObserver

/**
 * Work that reports its completion or failure to the observer that subscribes to it.
 */
interface TaskSource {
    fun subscribe(observer: CompletionObserver)
}
