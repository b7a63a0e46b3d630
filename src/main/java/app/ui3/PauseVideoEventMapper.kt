/*
 * Turns every Unit signal from upstream into the single PauseVideoEvent and passes it to the
 * downstream collector.
 */
package app.ui3

import com.quatavo.models.PauseVideoEvent
import kotlinx.coroutines.flow.FlowCollector

class PauseVideoEventMapper(
    val downstream: FlowCollector<PauseVideoEvent>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        downstream.emit(PauseVideoEvent)
    }
}
