package playback

/**
 * The music player's playback: the player it drives, paused and let go by the service's release
 * task (kind 25 of app.dispatch.DispatchRunnable).
 */
class PlaybackController {
    @JvmField var player: PlayerControl? = null

    /** Lets the player go. */
    fun release() {
        player = null
    }
}
