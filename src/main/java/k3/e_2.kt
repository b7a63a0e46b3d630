package k3

/**
 * Answers whether its check passes.
 */
interface e_2 {
    fun f(): Boolean
}
