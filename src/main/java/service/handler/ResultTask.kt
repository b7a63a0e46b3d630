package service.handler

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A background load whose result the main thread hands to its loader; waiters block on the latch
 * until the result is delivered.
 */
class ResultTask(@JvmField val logger: ResultLoader) {
    @JvmField val cancelled = AtomicBoolean()
    @JvmField val latch = CountDownLatch(1)
    @JvmField var state = TaskStatus.PENDING
}
