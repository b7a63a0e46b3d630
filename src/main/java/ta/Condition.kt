package ta

/**
 * Tests one value.
 */
interface Condition {
    fun test(o: Any?): Boolean
}
