/*
 * Wraps one ExoPlayer so that it serves both the app's player interface and the callbacks of a
 * PlayQueueManager. setUpWith builds a SimplePlayQueue from the repository's videos, restores the
 * saved position once, wires the queue's event stream and then replaces the manager. The manager
 * later calls onPlaybackUnblock, onPlaybackSynchronize and sourceOf on this object. sourceOf turns
 * resolved stream info into either a live source or a merged video, audio and subtitle source. The
 * fields playQueue and currentItem are mutable state shared by these callbacks, so setUpWith has
 * to run before playMediaAt, which unwraps the queue with !!.
 */
package com.telrefen.players

import app.media.mapping.IndexedList
import app.media.mapping.MappingFunction
import app.media.mapping.MediaSourceItem
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import bh.JellySmiley
import c9.PlayQueueManager
import c9.PlaybackListener
import com.rennolix.mp4mp3.app.HomeActivity
import com.telrefen.data.VideoDataUpdater
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.rennolix.mp4mp3.videodownloader.R
import com.player.models.PlayerState
import com.player.models.VideoData
import com.player.players.AppPlayer
import d9.PlayQueue
import d9.QueueItem
import d9.QueueItemFactory
import d9.SimplePlayQueue
import listops.InitEvent
import app.filter.JsonPredicate
import f9.MediaSourceFactory
import f9.QualityResolver
import f9.ResolutionException
import f9.StreamType
import f9.VideoResolver
import app.async.ResolutionUtils
import java.util.Optional
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import nr.StringDecoder
import app.player.speed.DataSourceFactory
import app.common.Settings2
import app.ui3.AppContext
import app.ui3.VideoDataRepositoryImpl

/**
 * Implements AppPlayer for callers and PlaybackListener for PlayQueueManager. The fields player
 * and simpleExoPlayer hold the same ExoPlayer instance.
 */
open class ExoAppPlayer(
    internal val player: ExoPlayer,
    private val updater: VideoDataUpdater
) : AppPlayer, PlaybackListener {
    /**
     * Holds the last item handled by onPlaybackSynchronize. It is compared by identity, so a
     * repeated call with the same object is ignored.
     */
    var currentItem: QueueItem? = null
    /**
     * Read from HomeActivity.instance when the object is constructed. The resolver and the quality
     * callbacks use it to look up preferences and strings.
     */
    var context: Context = HomeActivity.instance
    internal val simpleExoPlayer: ExoPlayer = player
    /**
     * Bundles the context, a data source factory with a bandwidth meter and the quality resolver.
     * sourceOf reads all three when it builds media sources.
     */
    private var videoResolver =
        VideoResolver(context, DataSourceFactory(context, DefaultBandwidthMeter.Builder(context).build()), getQualityResolver())
    var playQueue: PlayQueue? = null
    var playerState: PlayerState? = null
    var playQueueManager: PlayQueueManager? = null
    /**
     * Makes sure the saved player state is applied only on the first setUpWith call and not on
     * later rebuilds of the queue.
     */
    private var isPlayerSetUp = false


    /**
     * Restores playback only when a current media item carries the saved media id, and otherwise
     * falls back to PlayerState.INITIAL. For example, a saved id "b" with items [a, b, c] seeks to
     * index 1 at the saved millis. A nonzero AppContext.startPosition then moves both the queue
     * and the player to that index, still using the chosen seek position.
     */
    private fun setUpPlayerState(state: PlayerState?, playQueue: PlayQueue?) {
        val mediaItems = player.getCurrentMediaItems()

        val currentState = if (state != null && mediaItems.any { it.mediaId == state.currentMediaItemId }) {
            requireNotNull(state) { StringDecoder.decode(-319362361134196L, StringDecoder.table) }
        } else {
            PlayerState.INITIAL
        }

        // indexOfFirst returns -1 when no item matches the id, and in that case no seek happens.
        val index = mediaItems.indexOfFirst { it.mediaId == currentState.currentMediaItemId }
        if (index != -1) {
            player.seekTo(index, currentState.seekPositionMillis)
        }

        // This branch needs a non-null queue, because of the !! on the next lines. setUpWith
        // always passes its newly built queue.
        if (AppContext.startPosition != 0) {
            var pp = playQueue
            pp!!.setIndex(AppContext.startPosition)
            player.seekTo(AppContext.startPosition, currentState.seekPositionMillis)
        }
        var pc = Settings2.tag
        player.playWhenReady = currentState.isPlaying
    }

    /**
     * Builds a new queue on every call and stores the given state. It then hooks up the queue
     * events and rebuilds the manager.
     */
    override suspend fun setUpWith(videoDatas: List<VideoData>, playerStae: PlayerState) {
        var pc = Settings2.tag
        this.playerState = playerStae
        val videos = VideoDataRepositoryImpl.videos
        val clientInfo = zr.l_2.a.a
        val context = HomeActivity.queueKey
        val playQueue: PlayQueue = SimplePlayQueue(
            context,
            clientInfo,
            videos
        )
        if (!isPlayerSetUp) {
            setUpPlayerState(playerState, playQueue)
            isPlayerSetUp = true
        }
        this.playQueue = playQueue
        // Queue events are observed on the main thread, starting with an init event
        playQueue.eventSubject = zn.b_2()
        val broadcast = playQueue.eventSubject.g(en.a_2.BUFFER).b(dn.b_2.b())
        playQueue.eventFlowable = mn.d_2(arrayOf(mn.u_2(InitEvent()), broadcast), 0)
        // Has to come after the assignment to this.playQueue, because reloadPlayQueueManager reads
        // that field to build the new manager.
        reloadPlayQueueManager()
    }

    /**
     * Takes a snapshot of the media id, window index, position and playWhenReady. The media id is
     * null when the player has no current item.
     */
    private fun Player.toPlayerState(): PlayerState {
        return PlayerState(currentMediaItem?.mediaId, currentMediaItemIndex, currentPosition, playWhenReady)
    }

    override fun getCurrentPlayerState(): PlayerState {
        return player.toPlayerState()
    }

    open fun exoPlayerIsNull(): Boolean {
        return simpleExoPlayer == null
    }

    /**
     * Both methods hand off to ResolutionUtils and read the context field each time they are
     * called, so a later change to context takes effect.
     */
    open fun getQualityResolver(): QualityResolver {
        return object : QualityResolver {
            override fun getDefaultResolutionIndex(sortedVideos: List<ps.q_2>): Int {
                val ctx = context
                return ResolutionUtils.getDefaultResolutionIndex(ctx, sortedVideos)
            }

            override fun getOverrideResolutionIndex(
                sortedVideos: List<ps.q_2>,
                playbackQuality: String
            ): Int {
                val ctx = context
                return ResolutionUtils.getOverrideResolutionIndex(ctx, playbackQuality, sortedVideos)
            }
        }
    }

    /**
     * Returns true only while non-live media is playing and has less than timeToEndMillis left.
     * For example, duration 60000 and position 55000 with a threshold of 10000 gives 5000 < 10000,
     * which is true.
     */
    override fun isApproachingPlaybackEdge(timeToEndMillis: Long): Boolean {
        var pc = Settings2.tag
        // If live, then not near playback edge
        // If not playing, then not approaching playback edge
        if (exoPlayerIsNull() || isLive() || !(isPlaying)) {
            return false
        }
        val currentPositionMillis = simpleExoPlayer.getCurrentPosition()
        val currentDurationMillis = simpleExoPlayer.getDuration()
        return (currentDurationMillis - currentPositionMillis) < timeToEndMillis
    }


    /**
     * Treats an IndexOutOfBoundsException from the current-item lookup as not live instead of
     * letting it propagate.
     */
    open fun isLive(): Boolean {
        return try {
            (!exoPlayerIsNull() && simpleExoPlayer.isCurrentMediaItemDynamic)
        } catch (e: IndexOutOfBoundsException) {
            var pc = Settings2.tag
            false
        }
    }

    /**
     * Turns the streams into queue items and appends them. The call has no effect until a queue
     * exists.
     */
    fun append(videoData: List<ps.l_2>) {
        var pc = Settings2.tag
        if (playQueue != null) {
            playQueue!!.append(QueueItemFactory.fromStreams(videoData))
        }
    }

    /**
     * A cold flow: each collector registers its own listener, which is removed when collection
     * ends. trySend hands off each error without suspending inside the player callback.
     */
    override fun errors() = callbackFlow {
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                trySend(error)
            }
        }
        player.addListener(listener)
        awaitClose {
            player.removeListener(listener)
        }
    }

    open val isPlaying: Boolean
        get() = !exoPlayerIsNull() && simpleExoPlayer.isPlaying()

    override fun onPlaybackBlock() {
        var pc = Settings2.tag
    }

    /**
     * Emits Unit every time the player reports a first rendered frame, for as long as the
     * collector stays active.
     */
    override fun onPlayerRendering(): Flow<Unit> = callbackFlow {
        val listener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                trySend(Unit) // Signal that rendering has started
            }
        }
        player.addListener(listener)
        awaitClose {
            player.removeListener(listener)
        }
    }

    /**
     * An ExoPlayer cannot be used after release, so this object cannot play anything after this
     * call.
     */
    override fun release() {
        player.release()
    }

    override fun pause() {
        player.pause()
    }

    open fun reloadPlayQueueManager() {
        // Dispose the previous manager before creating a new one
        val manager = playQueueManager
        if (manager != null) {
            var pc = Settings2.tag
            // The old manager is torn down in this order: signal subject, signal disposable, event
            // subscription, then fetch disposables. signalDisposable must be non-null here, or the
            // !! throws.
            manager.signalSubject.onComplete()
            `in`.a_2.dispose(manager.signalDisposable!!)
            manager.eventSubscription.cancel()
            manager.fetchDisposables.dispose()
        }
        if (playQueue != null) {
            // The manager receives this object as its PlaybackListener, so its callbacks arrive in
            // the overrides below.
            playQueueManager = PlayQueueManager(this, playQueue!!)
        }
    }

    /**
     * prepare comes before play so that an idle or failed player loads its media source again.
     */
    override fun play() {
        player.prepare()
        player.play()
    }

    override fun playMediaAt(position: Int) {
        var pc = Settings2.tag
        // Ask for more items when close to the end of the queue
        if (position >= playQueue?.getStreams()?.size!! - 3) {
            HomeActivity.loadMore(2)
        }
        // Nothing happens when the player is already on this window and playing.
        if (player.currentMediaItemIndex != position || !player.isPlaying) {
            var posp: Int? = null
            var pairPlayQueueItem = playQueue?.getItem(position)
            when (pairPlayQueueItem) {
                null -> {
                }

                else -> {
                    posp = playQueue!!.indexOf(pairPlayQueueItem)
                }
            }

            // posp stays null when the queue has no item at this position, and the code still goes
            // on. It is -1 when indexOf cannot find the item, and then the block is skipped.
            if (posp == null || posp != -1) {
                try {
                    // Seeks an extra time when the queue index, the found index and the player's
                    // window all already agree.
                    if (playQueue!!.getIndex() == posp) {
                        var posc = simpleExoPlayer.getCurrentMediaItemIndex()
                        if (posp != null) {
                            if ((posp == posc)) {
                                player.seekToDefaultPosition(position)
                            }
                        }
                    }
                    // Updates the queue index before the player moves, then seeks, sets
                    // playWhenReady and prepares. Any exception is printed and swallowed.
                    playQueue!!.setIndex(position)

                    player.seekToDefaultPosition(position)
                    player.playWhenReady = true
                    player.prepare()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }


    /**
     * Hides the shorts progress bar and only prints failures if that fails. It then installs the
     * manager's source without resetting the position and prepares the player.
     */
    override fun onPlaybackUnblock(mediaSource: MediaSource) {
        try {
            val vg = HomeActivity.instance.getMainFragment().shortsFragment.progressBarShorts
            vg.setVisibility(View.GONE)
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        var pc = Settings2.tag
        if (exoPlayerIsNull()) {
            return
        }
        simpleExoPlayer.setMediaSource(mediaSource, false)
        simpleExoPlayer.prepare()
        return
    }

    override fun onPlayQueueEdited() {

    }

    override fun onPlaybackShutdown() {
        var pc = Settings2.tag
    }

    override fun onPlaybackSynchronize(item: QueueItem, wasBlocked: Boolean) {
        var pc = Settings2.tag

        if (exoPlayerIsNull()) {
            return
        }

        // Returns early when there is no queue or the item is the one already synchronized.
        if (playQueue == null || currentItem === item) {
            return
        }

        val queueItemPosition = playQueue!!.indexOf(item)

        val playerWindowIndex = simpleExoPlayer.currentMediaItemIndex
        val windowCount = simpleExoPlayer.currentTimeline.windowCount

        val previousItem = currentItem
        if (previousItem != null && previousItem.serviceId == item.serviceId) {
            previousItem.url.equals(item.url)
        }

        // Records the item before the checks below, so a sync that is rejected and only logged
        // still counts as done.
        currentItem = item
        val host = HomeActivity.activeFragment
        try {
            // Remember the stream entry that matches the new item
            for (t1 in AppContext.streamItems) {
                var f = t1 as ps.l_2
                var pc = Settings2.tag
                if (f.url.equals(item.url)) {
                    HomeActivity.selectedStream = f
                    break
                }
            }
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        // Only logs when the item's index differs from the queue's current index.
        if (queueItemPosition != playQueue!!.getIndex()) {
            Log.e(
                StringDecoder.decode(-320917139295348L, StringDecoder.table),
                StringDecoder.decode(-320960088968308L, StringDecoder.table) + queueItemPosition +
                        StringDecoder.decode(-321196312169588L, StringDecoder.table) + playQueue!!.getIndex() + "]"
            )
        } else if (windowCount > 0 && queueItemPosition >= windowCount || queueItemPosition < 0) {
            Log.e(
                StringDecoder.decode(-321269326613620L, StringDecoder.table),
                StringDecoder.decode(-321312276286580L, StringDecoder.table) + queueItemPosition +
                        StringDecoder.decode(-321505549814900L, StringDecoder.table) + windowCount + "]"
            )
        } else if (wasBlocked || playerWindowIndex != queueItemPosition || !isPlaying) {
            var pc = Settings2.tag
            // Rewind to the item's resume position when it has one
            if (item.getResumePosition() != Long.MIN_VALUE) {
                simpleExoPlayer.seekTo(
                    queueItemPosition,
                    item.getResumePosition()
                )
                val queue = playQueue!!
                // Selecting the index locks the queue, so it does not interleave with other code
                // that synchronizes on the same queue.
                synchronized(queue) {
                    queue.selectIndex(queueItemPosition)
                }
            } else {
                simpleExoPlayer.seekToDefaultPosition(queueItemPosition)
            }
        }
    }

    /**
     * Returns a live source when one can be built. Otherwise it assembles the selected video, any
     * separate audio and subtitles, and returns null if a build fails or nothing could be
     * selected.
     */
    override fun sourceOf(item: QueueItem, info: ps.k): MediaSource? {
        val videoResolver = this.videoResolver
        var cache = videoResolver.context
        val dataSource = videoResolver.dataSource
        var m: MediaSource?

        val canLiveStream = JellySmiley.isLiveStream(info.p())

        // The first non-empty list wins: info.k() with type 2, otherwise info.h() with type 0. Any
        // exception, or both lists being empty, leaves m null, and the non-live path below is
        // taken.
        if (canLiveStream) {
            m = try {
                var stream = MediaSourceItem(info, null, null, 1)
                when {
                    info.k().isNotEmpty() -> {
                        MediaSourceFactory.buildLiveMediaSource(dataSource, info.k(), 2, stream)
                    }

                    info.h().isNotEmpty() -> {
                        MediaSourceFactory.buildLiveMediaSource(dataSource, info.h(), 0, stream)
                    }

                    else -> {
                        null
                    }
                }
            } catch (e: Exception) {
                null
            }
        } else {
            m = null
        }
        if (m != null) {
            val sourceType = StreamType.LIVE_STREAM
        } else {
            val attributes = ArrayList<MediaSource>()

            // Video streams from both lists are filtered and sorted. The default quality index is
            // requested only when the sorted list is non-empty; otherwise the index is -1.
            var sortedVideos = ResolutionUtils.getSortedVideoStreams(
                cache,
                ResolutionUtils.filter(info.y(), JsonPredicate(6)),
                ResolutionUtils.filter(info.x(), JsonPredicate(6))
            )

            var selectedVideoStreamIndex: Int =
                if (sortedVideos.isEmpty()) {
                    -1
                } else {
                    videoResolver.qualityResolver.getDefaultResolutionIndex(sortedVideos)
                }
            val indexedVideos = IndexedList(selectedVideoStreamIndex, sortedVideos)
            var streama = MediaSourceItem(info, indexedVideos, null, 1)

            // The selected video stream is extracted from the indexed list and may be null, in
            // which case no video source is added.
            val videoStream =
                Optional.ofNullable(indexedVideos).map(MappingFunction(17)).orElse(null) as ps.q_2?

            if (videoStream != null) {
                try {
                    // The resolution is added to the cache key only when it is non-empty, and the
                    // video-only flag always goes last, as in "key 720p true".
                    val unknownResolution = videoStream.resolution.equals("")
                    val cacheKey = MediaSourceFactory.cacheKeyOf(info, videoStream, unknownResolution)
                    if (!unknownResolution) {
                        cacheKey.append(" ")
                        cacheKey.append(videoStream.resolution)
                    }
                    attributes.add(
                        MediaSourceFactory.buildMediaSource(
                            dataSource,
                            videoStream,
                            info,
                            cacheKey.append(" ").append(videoStream.isVideoOnly).toString(),
                            streama
                        )
                    )
                } catch (je: ResolutionException) {
                    // A ResolutionException cancels the whole source, not just this stream.
                    Log.e("g", StringDecoder.decode(-1911794500570228L, StringDecoder.table), je)
                    return null
                }
            }

            val audioStreams = ResolutionUtils.filter(info.g(), JsonPredicate(6))
            // The audio stream is chosen by the default audio index over the filtered list, and it
            // is null when that list is empty.
            var pick: ps.b_2? = if (audioStreams.isEmpty()) {
                null
            } else {
                audioStreams[ResolutionUtils.getDefaultAudioIndex(cache, audioStreams)] as ps.b_2
            }
            // Audio is added separately only when the video has no audio of its own
            if (pick != null && (videoStream == null || videoStream.isVideoOnly)) {
                try {
                    // An average bitrate of -1 means it is unknown and is left out of the key. A
                    // known value such as 128000 gives "key 128000".
                    val unknownBitrate = pick.averageBitrate == -1
                    val cacheKey = MediaSourceFactory.cacheKeyOf(info, pick, unknownBitrate)
                    if (!unknownBitrate) {
                        cacheKey.append(" ")
                        cacheKey.append(pick.averageBitrate)
                    }
                    attributes.add(
                        MediaSourceFactory.buildMediaSource(dataSource, pick, info, cacheKey.toString(), streama)
                    )
                    val sourceType = StreamType.LIVE_STREAM
                } catch (JA: ResolutionException) {
                    Log.e("g", StringDecoder.decode(-1911923349589108L, StringDecoder.table), JA)
                    return null
                }
            } else {
                val sourceType = StreamType.LIVE_STREAM
            }

            // Subtitles are attached only when there is at least one video or audio source.
            // Entries without a media format are skipped.
            if (!attributes.isEmpty()) {
                var props = info.q()
                if (props != null) {
                    for (at in ResolutionUtils.filter(props, JsonPredicate(5)) as List<ps.p_2>) {
                        var format = at.mediaFormat
                        if (format != null) {
                            val builder = MediaItem.SubtitleConfiguration.Builder(Uri.parse(at.c()))
                                .setMimeType(format.getMimeType())
                                .setRoleFlags(
                                    when {
                                        // Tracks for which at.l() is true get role flag 1024 and a
                                        // label suffix from caption_auto_generated; all other
                                        // tracks get 64.
                                        at.l() -> 1024
                                        else -> 64
                                    }
                                )
                            attributes.add(
                                SingleSampleMediaSource.Factory(dataSource.dataSourceFactory).createMediaSource(
                                    builder.setLanguage(
                                        at.j() + (if (at.l()) " (" + cache.getString(R.string.caption_auto_generated) + ")" else "")
                                    ).build(),
                                    C.TIME_UNSET
                                )
                            )
                        }
                    }
                }

                // A single source is returned as it is. Several sources are merged with period
                // time offsets adjusted so that they line up.
                return if (attributes.size == 1) attributes[0] else MergingMediaSource(
                    true,
                    *attributes.toTypedArray()
                )
            }
            // Reached when no video or audio source was built, so the method returns null.
            m = null
        }
        return m
    }
}
