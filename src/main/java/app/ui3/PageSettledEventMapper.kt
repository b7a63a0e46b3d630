package app.ui3

import androidx.viewpager2.widget.ViewPager2
import com.quatavo.models.OnPageSettledEvent
import kotlinx.coroutines.flow.FlowCollector

/** Emits an [OnPageSettledEvent] for each settled page of [pager]. */
class PageSettledEventMapper(
    val downstream: FlowCollector<OnPageSettledEvent>,
    val pager: ViewPager2
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // The pager position is read when the signal arrives, not when the page settled.
        downstream.emit(OnPageSettledEvent(pager.currentItem))
    }
}
