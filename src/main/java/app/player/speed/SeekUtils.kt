package app.player.speed

import app.core.PlaybackController

/**
 * The step that the player's forward and back actions move the position by.
 */
object SeekUtils {
    /** A builder shared by the player's callers (the service and the auto-queue read it). */
    @JvmField
    val builder = StringBuilder()

    /** The player's own seek-forward increment, in milliseconds. */
    @JvmStatic
    fun seekStepMs(controller: PlaybackController): Long = controller.player.seekForwardIncrement
}
