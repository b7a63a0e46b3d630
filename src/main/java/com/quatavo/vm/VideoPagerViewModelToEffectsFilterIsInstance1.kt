/*
 * Collection is lazy, and each collect call re-collects the wrapped flow. Every value passes
 * through a collector that keeps only TappedPlayerResult values.
 */
package com.quatavo.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoPagerViewModelToEffectsFilterIsInstance1(
    private val `$this_processEvents`: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        `$this_processEvents`.collect(
            VideoPagerViewModelToEffectsFilterIsInstance1Collector(
                collector,
            ),
        )
}
