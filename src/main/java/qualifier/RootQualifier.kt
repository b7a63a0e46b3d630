package qualifier

/**
 * The qualifier of the root scope, "_root_"; all instances are equal.
 */
class RootQualifier : Qualifier {
    override val value: String = "_root_"

    override fun equals(other: Any?): Boolean = other is org.koin.core.qualifier.Qualifier && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}
