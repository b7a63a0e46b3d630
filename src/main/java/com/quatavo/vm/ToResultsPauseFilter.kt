/*
 * Narrows a flow of mixed events to pause-video events.
 */
package com.quatavo.vm

import com.quatavo.models.PauseVideoEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [PauseVideoEvent]s emitted by [upstream].
 */
internal class ToResultsPauseFilter(
    private val upstream: Flow<Any>,
) : Flow<PauseVideoEvent> {
    override suspend fun collect(collector: FlowCollector<PauseVideoEvent>) {
        // Nothing runs until this flow is collected. Each collection starts a new collection of
        // upstream, and all events of other types are dropped.
        upstream.collect { event ->
            if (event is PauseVideoEvent) collector.emit(event)
        }
    }
}
