/*
 * A completion callback that removes a pending runnable from its handler, whatever error it
 * receives.
 */
package app.ui.thread

import android.os.Handler

class CancelCallbackLambda(
    private val owner: Handler,
    private val block: Runnable
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        owner.removeCallbacks(block)
    }
}
