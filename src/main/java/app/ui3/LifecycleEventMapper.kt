/*
 * Translates Android lifecycle events into player lifecycle events for a downstream flow
 * collector: a start becomes Start, and a stop becomes Stop carrying whether the home activity is
 * stopping only to change configuration.
 */
package app.ui3

import androidx.lifecycle.Lifecycle.Event as LifecycleEvent
import app.ui3.Screen as FeedType
import app.ui3.ScreenState.currentScreen
import com.rennolix.mp4mp3.app.HomeActivity
import com.quatavo.models.PlayerLifecycleEvent
import kotlinx.coroutines.flow.FlowCollector

class LifecycleEventMapper(
    val downstream: FlowCollector<PlayerLifecycleEvent>
) : FlowCollector<LifecycleEvent> {

    override suspend fun emit(value: LifecycleEvent) {
        if (value == LifecycleEvent.ON_START && currentScreen != FeedType.SHOFO) {
            PlayerLifecycleEvent.StartStub
        }
        // Only ON_START and ON_STOP are mapped; any other event throws IllegalStateException, so
        // upstream must pass only those two.
        val mapped = when (value) {
            LifecycleEvent.ON_START -> PlayerLifecycleEvent.Start
            LifecycleEvent.ON_STOP -> PlayerLifecycleEvent.Stop(
                HomeActivity.instance.isChangingConfigurations
            )
            else -> error("Unhandled event: $value")
        }
        downstream.emit(mapped)
    }
}
