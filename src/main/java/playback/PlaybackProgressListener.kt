package playback

/**
 * Playback progress as a seek tracks it: the elapsed time and whether a seek is being tracked;
 * the reset task (kind 25 of app.task.DispatchRunnable) clears both.
 */
class PlaybackProgressListener {
    @JvmField var elapsedTime = 0L
    @JvmField var isTracking = false
}
