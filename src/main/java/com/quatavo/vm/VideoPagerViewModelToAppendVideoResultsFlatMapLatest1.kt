package com.quatavo.vm

import com.quatavo.models.AppendVideoDataEvent
import kotlinx.coroutines.flow.FlowCollector

class VideoPagerViewModelToAppendVideoResultsFlatMapLatest1(
    private val `this$0`: VideoPagerViewModel,
) {
    // Each append event switches to the repository's video data stream.
    suspend fun invoke(
        collector: FlowCollector<Any?>,
        event: AppendVideoDataEvent,
    ) {
        // The event's fields are never read; its arrival alone starts a new collection of
        // repository video data.
        `this$0`.repository.videoData().collect(collector)
    }
}
