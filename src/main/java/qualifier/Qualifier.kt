package qualifier

/**
 * Tells apart definitions and scopes of one type by a name; it is Koin's qualifier.
 */
interface Qualifier : org.koin.core.qualifier.Qualifier {
    override val value: String
}
