package ht

/**
 * Maps one value to another.
 */
interface Mapper {
    fun call(o: Any?): Any?
}
