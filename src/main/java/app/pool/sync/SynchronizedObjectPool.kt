/*
 * Wraps acquire and release of the bounded pool in one lock per instance; `push` and
 * `addUnchecked` are not wrapped.
 */
package app.pool.sync

class SynchronizedObjectPool(maxSize: Int) : app.pool.ObjectPool(maxSize) {

    @JvmField
    val lock = Any()

    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun release(instance: Any): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }
}
