package app.task

/**
 * The fast-seek state of the player: whether a seek runs and who is told when it ends (kind 0 of
 * DispatchRunnable ends it and tells the PlayerFastSeekOverlay listener).
 */
class Logger {
    @JvmField var isSeeking = false
    @JvmField var seekListener: Any? = null
}
