package queue

import com.google.android.exoplayer2.source.ConcatenatingMediaSource

/**
 * The play queue as ExoPlayer plays it: one concatenated source of the queued items, which can be
 * removed from and reordered.
 */
class MediaSource {
    @JvmField
    val sources = ConcatenatingMediaSource()

    /** Moves the item at [from] to [to]. */
    fun move(from: Int, to: Int) = sources.moveMediaSource(from, to)
}
