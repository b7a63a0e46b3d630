/*
 * Loads the repository's rows, keeps them in cachedVideos and videos, and emits one list of pager
 * items built from the entries that have a duration of at most 60 and are not live streams.
 */
package app.ui3

import com.player.models.VideoData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import strings.StringDecoder

/**
 * Loads the video rows, caches them and emits the short, non-live entries as pager items.
 */
internal suspend fun VideoDataRepositoryImpl.collectVideoList(
    collector: FlowCollector<List<VideoData>>
) {
    val table = StringDecoder.table
    try {
        // async followed at once by await still suspends this caller until loadRows finishes.
        cachedVideos = GlobalScope.async { loadRows() }.await()
        videos = cachedVideos
        val verticalList = ArrayList<VideoData>()
        for (media in cachedVideos) {
            if (media.duration() <= 60 && media.streamType != StreamType.LIVE_STREAM) {
                verticalList.add(
                    VideoData(
                        idCounter.toString() + StringDecoder.decode(-304879731412084L, table),
                        media.url.replace(
                            StringDecoder.decode(-304901206248564L, table),
                            StringDecoder.decode(-304918386117748L, table)
                        ),
                        media.thumbnailUrl(),
                        0.5625f
                    )
                )
                idCounter++
            }
        }
        // The extra increment leaves a gap between calls. Starting at 5 with two matches, ids 5
        // and 6 are used and the counter ends at 8.
        idCounter++
        collector.emit(verticalList)
    } catch (e: Exception) {
        // A failure in loading, mapping or emitting is printed and swallowed, so no list is
        // emitted.
        e.printStackTrace()
    }
}
