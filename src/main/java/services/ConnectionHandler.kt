package services

/**
 * A connection's fetch: kind 2 of app.dispatch.DispatchRunnable completes a task with what it
 * returns, or with what it throws.
 */
fun interface ConnectionHandler {
    fun fetch(): Any?
}
