package playback

import app.core.PlaybackController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import queue.MediaSource
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Feeds the play queue's events (app.wrap.Wrapper subscribes for it, one event at a time) into
 * the video player: the queue's entries as one concatenated source that ExoPlayer plays.
 */
class MediaController(@JvmField val player: PlaybackController, @JvmField val session: QueueSession) {
    /** Set by the first play event, which swaps in a fresh queue. */
    @JvmField
    val started = AtomicBoolean()

    @JvmField
    var queue = MediaSource()

    /** The times of the queue's small edits; the last one is kept. */
    @JvmField
    val updates = Updates()

    /** The upstream of queue events; none until Wrapper subscribes. */
    @JvmField
    var subscription: Subscription = object : Subscription {
        override fun request(n: Long) {}
        override fun cancel() {}
    }

    private val factory = DefaultMediaSourceFactory(player.context)

    /** Adds to the concatenated source each entry of the player's queue that it doesn't hold yet. */
    fun prepare() {
        val entries = player.queue?.items ?: return
        synchronized(queue) {
            for (i in queue.sources.size until entries.size) {
                queue.sources.addMediaSource(factory.createMediaSource(MediaItem.fromUri(entries[i].url)))
            }
        }
    }

    /** Empties the concatenated source. */
    fun reset() = queue.sources.clear()

    /** Hands the queue's source to the player again, for a change it can't follow in place. */
    fun notifyChanged() {
        player.engine.setMediaSource(queue.sources)
        player.engine.prepare()
    }

    class Updates {
        @Volatile
        @JvmField
        var last = 0L

        fun onNext(time: Long) {
            last = time
        }
    }
}
