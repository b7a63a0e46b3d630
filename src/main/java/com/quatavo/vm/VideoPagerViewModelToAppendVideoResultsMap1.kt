/*
 * Nothing runs until collect is called. Each call starts a fresh collection of the wrapped flow,
 * and VideoPagerViewModelToAppendVideoResultsMap1Collector turns each emitted video list into a
 * view result using the view model's state.
 */
package com.quatavo.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoPagerViewModelToAppendVideoResultsMap1(
    private val `$this_processEvents`: Flow<*>,
    private val `this$0`: VideoPagerViewModel,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        `$this_processEvents`.collect(
            VideoPagerViewModelToAppendVideoResultsMap1Collector(
                collector,
                `this$0`,
            ),
        )
}
