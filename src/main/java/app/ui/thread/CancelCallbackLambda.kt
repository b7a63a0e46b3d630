package app.ui.thread

import kg.t_2
import app.ui.thread.b_2

/**
 * Callback that removes the pending block from the owner's handler, whatever error it receives.
 */
class CancelCallbackLambda(
    private val owner: b_2,
    private val block: t_2
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        owner.e.removeCallbacks(block)
    }
}
