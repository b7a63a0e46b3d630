/*
 * Saves the service's current playing queue and original queue into the shared QueueStore.
 */
package app.player.audio

import code.neon.app.musicplayer.service.MusicService
import queue.QueueStore
import strings.StringDecoder

class SaveQueueLambda(
    private val service: MusicService
) {
    fun run() {
        val sPrefs: QueueStore = QueueStore.getInstance(service)
        val currentQueue = service.playingQueue
        val originalQueue = service.originalQueue
        // Both lists are written under one lock on the store instance, so code locking on it never
        // sees only one list saved.
        synchronized(sPrefs) {
            sPrefs.putList(StringDecoder.decode(-341369773558900L, StringDecoder.table), currentQueue)
            sPrefs.putList(StringDecoder.decode(-341434198068340L, StringDecoder.table), originalQueue)
        }
    }
}
