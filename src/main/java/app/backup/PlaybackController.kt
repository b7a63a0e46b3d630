package app.backup

import code.neon.app.musicplayer.model.Song
import code.neon.app.musicplayer.service.MusicService

/**
 * The screens' handle on the running music service: they play, queue and seek through it. The
 * service sets itself here while it runs; without it every call does nothing.
 */
object PlaybackController {
    @JvmField
    var musicService: MusicService? = null

    val service: MusicService?
        get() = musicService

    @JvmStatic
    fun play() {
        musicService?.play()
    }

    @JvmStatic
    fun isPlaying(): Boolean = musicService?.isPlaying == true

    /** Adds the song at the end of the queue. */
    @JvmStatic
    fun enqueue(song: Song) {
        musicService?.enqueue(song)
    }

    @JvmStatic
    fun seekTo(millis: Int) {
        musicService?.seekTo(millis)
    }

    @JvmStatic
    fun skipToNext() {
        musicService?.skipToNext()
    }

    @JvmStatic
    fun songDurationMillis(): Int = musicService?.songDurationMillis() ?: -1

    /** Puts the library's newer copies of these songs in the queue in place of the old. */
    @JvmStatic
    fun updateSongs(songs: List<Song>) {
        musicService?.updateSongs(songs)
    }
}
