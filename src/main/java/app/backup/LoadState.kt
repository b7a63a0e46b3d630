package app.backup

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The threads that blur an image on the CPU when RenderScript can't: one a processor.
 */
object LoadState {
    @JvmField
    val threadCount: Int = Runtime.getRuntime().availableProcessors()

    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(threadCount)
}
