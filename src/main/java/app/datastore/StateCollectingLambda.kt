/*
 * Subscribes a collector to the tab's state. Unless data is already loaded, it asks the actor to
 * read, then streams the states that follow the snapshot, unwrapped into plain values or thrown
 * errors.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

class StateCollectingLambda(private val tab: PlaylistTab) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val downstream = tab.stateFlow.value

        if (downstream !is LoadedState) {
            tab.actor.offer(
                ParcelableRange(downstream),
            )
        }

        // Skip the state seen at subscription time until it changes
        tab.stateFlow.dropWhile(StateMatchPredicate(downstream)::test)
            .collect(
                StateUnwrappingCollector(collector),
            )
    }
}
