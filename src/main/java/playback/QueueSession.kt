package playback

import app.core.PlaybackController

/**
 * The video player's session as the queue controller keeps it: once released, the controller
 * handles no more queue events; after each event it saves the player's settings and publishes
 * the change to the player's parts.
 */
class QueueSession(@JvmField val player: PlaybackController) {
    /** Set by the owner when it lets the session go. */
    @Volatile
    @JvmField
    var released = false

    fun isReleased() = released

    /** Keeps speed, pitch and skip silence where the service reads them when it starts again. */
    fun save() = player.saveState()

    /** Tells each part of the player to show the position in the queue that may have moved. */
    fun publish() = player.updateProgress()
}
