/*
 * Defers to the wrapped flow: each collect call starts a new collection of it, passing values
 * through a VideoPagerViewModelCreatePlayerMap2Collector built around the downstream collector.
 */
package com.quatavo.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoPagerViewModelCreatePlayerMap2(
    private val `$this_createPlayer`: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        `$this_createPlayer`.collect(
            VideoPagerViewModelCreatePlayerMap2Collector(
                collector,
            ),
        )
}
