package hn

/**
 * Empties a list that it is handed.
 */
interface ListResetter {
    fun reset(list: Any?)
}
