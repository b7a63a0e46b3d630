/*
 * Runs a given callback only after the service's suspending awaitInit has returned.
 */
package app.player.audio

import code.neon.app.musicplayer.service.MusicService

class CompletionAction(private val musicService: MusicService, private val completion: () -> Unit) {

    suspend fun run() {
        musicService.awaitInit()
        completion()
    }
}
