/*
 * Runs one of two background jobs, chosen by the mode that each public constructor fixes. Mode 0
 * picks an audio stream url for a track from a saved quality preference and prepares a MediaPlayer
 * with it. Mode 1 stores a group of songs under a url in a DownloadLoadTask's store, then tells
 * its bus and listeners. doInBackground casts owner, target and extra back to the types its mode
 * expects, so they must match the constructor used.
 */
package app.player.audio

import android.media.MediaPlayer
import android.os.AsyncTask
import app.ui3.AppContext
import app.ui3.DownloadLoadTask
import app.ui3.TrackGroup2
import streams.AudioSettings
import streams.AudioTrack2
import strings.StringDecoder
import ui.style.EdgeToEdgeSupport
import java.util.ArrayList

class StreamUrlTask private constructor(
    val mode: Int,
    val owner: Any?,
    val target: Any?,
    val extra: Any?
) : AsyncTask<Any?, Any?, Any?>() {

    /**
     * Mode 1: owner is the DownloadLoadTask, target the url key and extra the songs.
     */
    constructor(owner: DownloadLoadTask, target: String, extra: List<*>) : this(1, owner, target, extra)

    /**
     * Mode 0: owner must be an AudioTrack2 at run time, target is the player and extra is the
     * callback handed to AudioFocusPlayer.prepare.
     */
    constructor(owner: Any?, mediaPlayer: MediaPlayer, focusState: AudioFocusPlayer, action: (MediaPlayer) -> Unit) : this(0, owner, mediaPlayer, action)


    override fun doInBackground(vararg p0: Any?): Any? {
        when (mode) {
            0 -> {
                val mediaPlayer = target as MediaPlayer
                try {
                    val track = owner as AudioTrack2
                    val streamingUrl = track.streams()
                    // An empty stream list throws here and ends in the catch; otherwise the first
                    // stream's url is the last-resort choice.
                    val defaultUrl = streamingUrl[0].url()
                    // An unset preference reads as 2, so itag 250 is looked for by default.
                    var qualityInterest = EdgeToEdgeSupport.preferences.getInt("audio_quality", 2)
                    var url = defaultUrl

                    val descendingByQuality = track.streams() as List<AudioSettings>

                    // Every stream with an itag above 200 is checked against the preferred quality
                    var hasHighQuality = false
                    for (audioSettings in descendingByQuality) {
                        // The loop stops at the first stream above 200 whose itag matches the
                        // preference; for example with preference 2 and itags 249, 250 the
                        // 250 stream is chosen.
                        if (audioSettings.itag > 200) {
                            if (qualityInterest != 1) {
                                if (qualityInterest != 2) {
                                    // Any preference other than 1, 2 or 251 skips every stream and
                                    // leaves the choice to the fallback below.
                                    if (qualityInterest != 251) {
                                        continue
                                    }
                                    if (audioSettings.itag == 251) {
                                        url = audioSettings.url()
                                        hasHighQuality = true
                                    }
                                } else {
                                    if (audioSettings.itag == 250) {
                                        url = audioSettings.url()
                                        hasHighQuality = true
                                    }
                                }
                            } else {
                                if (audioSettings.itag == 249) {
                                    url = audioSettings.url()
                                    hasHighQuality = true
                                }
                            }
                            if (hasHighQuality) {
                                break
                            }
                        }
                    }

                    if (!hasHighQuality) {
                        // The fallback takes the first stream above 200 in list order; for
                        // example, preference 3 with itags 180 and 251 picks 251, and with no
                        // stream above 200 the first stream's url stays.
                        for (audioSettings in track.streams() as List<AudioSettings>) {
                            if (audioSettings.itag > 200) {
                                url = audioSettings.url()
                                break
                            }
                        }
                    }

                    // The player gets the resolved form of the chosen url, while attach receives
                    // the unresolved url together with a new HttpException.
                    val resolvedUrl = AppContext.streams.resolveUrl(url)
                    val httpUrl = HttpException()
                    AppContext.streams.attach(httpUrl, url)
                    mediaPlayer.setDataSource(resolvedUrl)
                    AudioFocusPlayer.prepare(mediaPlayer, extra as (MediaPlayer) -> Unit)
                } catch (e: Exception) {
                    // A failure reports false to the callback, as AudioFocusPlayer.setSource does.
                    (extra as (Boolean) -> Unit)(false)
                    e.printStackTrace()
                }
                return null
            }
            else -> {
                val downloadLoadTask = this.owner as DownloadLoadTask
                val url = target as String
                val songs = extra as List<*>
                // put replaces any group already stored under the same url, and the songs are
                // copied into a new ArrayList.
                downloadLoadTask.store.entries.put(url, TrackGroup2(url, StringDecoder.decode(-2006159227030644L, StringDecoder.keys), ArrayList(songs)))
                // The bus receives the songs before listeners are notified with the url.
                downloadLoadTask.store.bus.publish(songs)
                downloadLoadTask.store.notifyListeners(url)

                return StringDecoder.decode(-2005897234025588L, StringDecoder.keys)
            }
        }
    }
}
