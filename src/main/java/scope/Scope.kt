package scope

import core.KoinContext
import qualifier.Qualifier

/**
 * A named scope of definitions, under the container that made it.
 */
class Scope(val scopeQualifier: Qualifier, val id: String, val isRoot: Boolean, val _koin: KoinContext) {
    override fun toString(): String = "['$id']"
}
