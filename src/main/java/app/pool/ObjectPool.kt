/*
 * A stack-like pool: slots 0 until `size` hold live entries, `acquire` pops the last one, and
 * `release` pushes an instance only if it is not already present and there is room. `push` grows
 * the array instead of refusing, while `release` and `addUnchecked` stay bounded by the current
 * array length.
 */
package app.pool

import androidx.core.util.Pools.Pool as InstancePool

open class ObjectPool : InstancePool<Any> {

    @JvmField
    var items: Array<Any?>? = null
    @JvmField
    var size: Int = 0

    override fun acquire(): Any? {
        val items = items
        return if (size > 0) {
            val lastIndex = size - 1
            // Relies on every slot below `size` being non-null; a null there throws.
            val instance = items!![lastIndex]!!
            // Clears the slot so the pool no longer holds a reference to a handed-out instance.
            items[lastIndex] = null
            size--
            instance
        } else {
            null
        }
    }

    override fun release(instance: Any): Boolean {
        val items = items!!
        var contains = false
        // Checks by identity (===) over the live slots only, so the cost grows with `size`.
        for (i in 0 until size) {
            if (items[i] === instance) {
                contains = true
                break
            }
        }
        return if (contains) {
            throw IllegalStateException("Already in the pool!")
        } else {
            // A full pool returns false and does not keep the instance.
            if (size < items.size) {
                items[size++] = instance
                true
            } else {
                false
            }
        }
    }

    fun push(item: Any?){
        var items = items
        if (items == null) {
            items = arrayOfNulls(16)
            this.items = items
        } else if (size == items.size) {
            // Grows by a quarter with a minimum of one, e.g. 16 becomes 20 and 0 becomes 1.
            items = items.copyInto(arrayOfNulls(size + maxOf(1, size shr 2)))
            this.items = items
        }
        items[size++] = item
    }

    fun addUnchecked(instance: pooled.PooledItem) {
        // Needs `items` already set; it skips the duplicate check and silently drops the instance
        // when full.
        val capacity = items!!.size

        if(size < capacity) {
            items!![size++] = instance
        }
    }

    constructor() {
        items = arrayOfNulls(256)
    }

    /**
     * Leaves `items` null; `push` allocates 16 slots on first use.
     */
    constructor(initialCapacity: Int, unused: Int)

    constructor(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException(
                    "The max pool size must be > 0")
        }
        this.items = arrayOfNulls(maxSize)
    }
}
