/*
 * Turns each upstream video list into a view result. When the view model's state holds a player
 * and AppContext.currentAppend has entries, those pending entries go to the player and an
 * AppendVideoDataResult with the received list is emitted. In every other case the result is
 * DoNothingResult.
 */
package com.quatavo.vm

import com.telrefen.players.ExoAppPlayer
import com.quatavo.models.AppendVideoDataResult
import com.quatavo.models.DoNothingResult
import com.quatavo.models.VideoData
import com.quatavo.models.ViewResult
import app.common.Settings2
import app.ui3.AppContext
import kotlinx.coroutines.flow.FlowCollector

class VideoPagerViewModelToAppendVideoResultsMap1Collector(
    private val `$collector`: FlowCollector<Any?>,
    private val `this$0`: VideoPagerViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast is unchecked, so a value that is not a list fails here with ClassCastException.
        val videos = value as List<VideoData>
        val appPlayer =
            `this$0`.states.value
                .appPlayer
        val mainUrl = Settings2.baseUrl
        // Pending videos are handed to the player once, then the pending list is reset.
        val result: ViewResult =
            if (appPlayer == null || AppContext.currentAppend == null || (AppContext.currentAppend?.size ?: 0) <= 0) {
                DoNothingResult
            } else {
                (appPlayer as ExoAppPlayer)
                    .append(
                        AppContext.currentAppend,
                    )
                // Clearing after the append stops the same pending entries from being appended
                // again on the next emission.
                AppContext.currentAppend = ArrayList()
                AppendVideoDataResult(videos)
            }
        `$collector`.emit(result)
    }
}
