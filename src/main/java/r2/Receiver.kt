package r2

/**
 * Takes one value.
 */
interface Receiver {
    fun accept(o: Any?)
}
