package ca

/**
 * Told when a number picker's value changes, and how it was changed.
 */
interface n_2 {
    fun a(value: Int, action: pl.a_2?)
}
