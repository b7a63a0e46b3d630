/*
 * Hands the service a PositionCallback carrying the saved in-track position to run when ready,
 * then starts playback if a resume was pending.
 */
package app.player.audio

import callbacks.PositionCallback
import code.neon.app.musicplayer.service.MusicService

class RestorePositionAction(private val musicService: MusicService, private val restoredPositionInTrack: Int) {

    suspend fun run() {
        musicService.runWhenReady(
            PositionCallback(
            musicService,
            restoredPositionInTrack,
            3
        )
        )

        if (musicService.pendingResume) {
            musicService.play()
            // The flag is cleared right after play so a later run does not resume again.
            musicService.pendingResume = false
        }
    }
}
