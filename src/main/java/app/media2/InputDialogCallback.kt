package app.media2

import app.jsbridge.SwitchAction
import app.media3.Transform
import com.common.helper.ext.SingleFragment

internal class InputDialogCallback(
    private val fragment: SingleFragment,
) : Transform<String, SwitchAction> {
    override fun invoke(query: String): SwitchAction {
        val presenter = fragment.getOrCreatePresenter() as TrackGroupItem
        presenter.label = query
        // The reload runs at once only in state 1. In any other state it is deferred through
        // refreshPending.
        if (presenter.state == 1) {
            presenter.listener.onRefresh()
        } else {
            presenter.refreshPending = true
        }
        return SwitchAction.IGNORE
    }
}
