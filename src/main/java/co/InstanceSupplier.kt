package co

/**
 * Hands out one provided value on each call.
 */
interface InstanceSupplier {
    fun get(): Any?
}
