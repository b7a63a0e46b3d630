package queue

/**
 * Hands each event to the handlers registered under its key; kind 24 of app.dispatch.DispatchRunnable
 * delivers a [QueuedEvent] on the queue's thread.
 */
class EventQueue(private val handlers: Map<Any, List<(Any?) -> Unit>>) {

    fun deliver(key: Any, value: Any?) {
        handlers[key]?.forEach { it(value) }
    }
}
