/*
 * Adapts a Unit flow to a TappedPlayerEvent collector, forwarding one event downstream for every
 * Unit emitted.
 */
package app.ui3

import com.quatavo.models.TappedPlayerEvent
import kotlinx.coroutines.flow.FlowCollector

class TappedEventEmitter(
    @JvmField val downstream: FlowCollector<TappedPlayerEvent>
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        downstream.emit(TappedPlayerEvent)
    }
}
