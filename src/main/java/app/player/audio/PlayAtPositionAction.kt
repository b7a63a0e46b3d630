/*
 * Asks the service to play the queue entry at the given index, passing a MusicServiceCallback
 * built with kind 3.
 */
package app.player.audio

import code.neon.app.musicplayer.service.MusicService

class PlayAtPositionAction(private val musicService: MusicService, private val position: Int) {

    suspend fun run() {
        musicService.playAtIndex(position, MusicServiceCallback(musicService, 3))
    }
}
