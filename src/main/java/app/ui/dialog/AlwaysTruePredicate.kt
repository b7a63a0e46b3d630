/*
 * Predicate on Int that accepts every value, shared through one ready-made instance.
 */
package app.ui.dialog

internal class AlwaysTruePredicate : (Int) -> Boolean {

    override fun invoke(value: Int): Boolean {
        return true
    }

    companion object {
        val ALWAYS_TRUE = AlwaysTruePredicate()
    }
}
