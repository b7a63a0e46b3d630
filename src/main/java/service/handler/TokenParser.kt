package service.handler

/**
 * A measured height and the one last recorded; the height task (kind 18 of app.task.DispatchRunnable)
 * records the current height as the last one.
 */
class TokenParser {
    @JvmField var height = 0
    @JvmField var lastHeight = 0
}
