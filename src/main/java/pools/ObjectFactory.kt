package pools

/**
 * Makes a new object for a pool.
 */
interface ObjectFactory {
    fun create(): Any
}
