/*
 * Forwards a value only when it is an OnNewPageSettledResult. Any other value, null included, is
 * dropped without being emitted.
 */
package com.quatavo.vm

import com.quatavo.models.OnNewPageSettledResult
import kotlinx.coroutines.flow.FlowCollector

class VideoPagerViewModelToEffectsFilterIsInstance2Collector(
    private val `$collector`: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is OnNewPageSettledResult) {
            `$collector`.emit(value)
        }
    }
}
