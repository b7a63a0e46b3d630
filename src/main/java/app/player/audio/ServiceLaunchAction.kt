package app.player.audio

import code.neon.app.musicplayer.service.MusicService

/**
 * The service's skip action, launched in its scope: once the service is ready, plays the next
 * song of the queue.
 */
class ServiceLaunchAction(private val musicService: MusicService) {

    suspend fun run() {
        musicService.awaitInit()
        musicService.skipToNext()
    }
}
