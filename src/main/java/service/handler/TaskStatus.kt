package service.handler

/**
 * Where a background task stands: not started, running, or done with its result delivered.
 */
enum class TaskStatus {
    PENDING, RUNNING, FINISHED
}
