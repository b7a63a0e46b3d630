package playback

/** A music player's controls: start and pause, each telling whether it took effect. */
interface PlayerControl {
    fun start(): Boolean

    fun pause(): Boolean
}
