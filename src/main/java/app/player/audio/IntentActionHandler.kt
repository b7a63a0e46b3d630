/*
 * Turns the action of an incoming Intent into MusicService playback calls, once the service's
 * awaitInit has returned. run suspends until then and returns early on a null action. It then
 * compares the action against a fixed list of decoded strings in order, so the first equal one
 * wins and an unmatched action does nothing. Most branches call the service directly; one launches
 * ServiceLaunchAction in the service scope without waiting for it, and one plays a smart playlist
 * taken from the intent's extras.
 */
package app.player.audio

import android.content.Intent
import code.neon.app.musicplayer.model.smartplaylist.AbsSmartPlaylist
import code.neon.app.musicplayer.service.MusicService
import kotlinx.coroutines.launch
import strings.StringDecoder
import java.util.Random

class IntentActionHandler(private val musicService: MusicService, private val intent: Intent) {

    suspend fun run() {
        musicService.awaitInit()

        val action = intent.action ?: return

        when (action) {
            StringDecoder.decode(-255436067900532L, StringDecoder.keys) -> {
                musicService.pause()
            }
            StringDecoder.decode(-254452520389748L, StringDecoder.keys) -> {
                musicService.play()
            }
            StringDecoder.decode(-254628614048884L, StringDecoder.keys) -> {
                // The toggle reads isPlaying at this moment, so a playing service pauses and any
                // other state plays.
                if (musicService.isPlaying) {
                    musicService.pause()
                } else {
                    musicService.play()
                }
            }
            StringDecoder.decode(-256007298550900L, StringDecoder.keys) -> {
                // Past 2000 the current track restarts, otherwise the previous one plays
                if (musicService.position() > 2000) {
                    // Only values strictly above 2000 restart the track; exactly 2000 still goes
                    // to playPrevious.
                    musicService.seekTo(0)
                } else {
                    musicService.playPrevious()
                }
            }
            StringDecoder.decode(-254834772479092L, StringDecoder.keys) -> {
                // Both this action and the next clear suspended and refresh; the one after them
                // sets suspended without any refresh.
                musicService.suspended = false
                musicService.refresh()
            }
            StringDecoder.decode(-255040930909300L, StringDecoder.keys) -> {
                musicService.suspended = false
                musicService.refresh()
            }
            StringDecoder.decode(-254216297188468L, StringDecoder.keys) -> {
                musicService.suspended = true
            }
            StringDecoder.decode(-255616456526964L, StringDecoder.keys) -> {
                musicService.setQueue(musicService.buildQueue(true))
            }
            StringDecoder.decode(-255217024568436L, StringDecoder.keys) -> {
                // The launched job is not awaited, so run returns before ServiceLaunchAction
                // finishes.
                musicService.serviceScope.launch {
                    ServiceLaunchAction(musicService).run()
                }
            }
            StringDecoder.decode(-255792550186100L, StringDecoder.keys) -> {
                val smartPlaylist = intent.getParcelableExtra<AbsSmartPlaylist>(StringDecoder.decode(-271868612775028L, StringDecoder.keys))
                // Without the extra, shuffle falls back to the service's current shuffleMode, so a
                // service already in mode 1 also shuffles this playlist.
                val shuffle = intent.getIntExtra(StringDecoder.decode(-272109130943604L, StringDecoder.keys), musicService.shuffleMode)
                if (smartPlaylist != null) {
                    val songs = smartPlaylist.songs()
                    if (songs.isNotEmpty()) {
                        if (shuffle == 1) {
                            // With shuffle 1, playback starts at a random index from 0 until size
                            // (0 to 9 for ten songs) and the shuffle mode is set only after the
                            // queue starts; any other value starts at index 0 and leaves the mode
                            // unchanged.
                            musicService.playQueue(
                                Random().nextInt(songs.size),
                                songs,
                                true
                            )
                            musicService.setShuffle(shuffle)
                        } else {
                            musicService.playQueue(0, songs, true)
                        }
                    } else {
                        // An empty playlist shows the empty-playlist toast, and so does a missing playlist
                        // extra.
                        musicService.post(
                            ShowToastRunnable(musicService, 1)
                        )
                    }
                } else {
                    musicService.post(ShowToastRunnable(musicService, 2))
                }
            }
        }
    }
}
