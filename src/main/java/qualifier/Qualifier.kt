package qualifier

/**
 * Tells apart definitions and scopes of one type by a name.
 */
interface Qualifier {
    val value: String
}
