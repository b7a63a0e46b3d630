/*
 * Describes one dependency-injection registration: its scope, main type, factory function, kind
 * and any extra bound types. Two definitions are treated as equal when they share the same primary
 * type and scope qualifier, whatever their kind, function or binds. This lets collections find a
 * registration as a duplicate. toString builds a short label for logs.
 */
package di.definitions

import naming.ClassNameFormatter
import org.koin.core.definition.Kind
import qualifier.Qualifier
import di.scope.ScopeRegistry
import kotlin.reflect.KClass

class BeanDefinition(
    val scopeQualifier: Qualifier,
    val primaryType: KClass<*>,
    val definition: Function2<*, *, *>,
    val kind: Kind,
    var secondaryTypes: List<KClass<*>>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as BeanDefinition
        // Kind, definition and secondaryTypes are left out, so registering a different factory for
        // the same type and scope counts as equal.
        if (primaryType != other.primaryType) return false
        if (scopeQualifier != other.scopeQualifier) return false
        return true
    }

    /**
     * Uses the same two fields as equals, so equal definitions hash alike.
     */
    override fun hashCode(): Int {
        var result = primaryType.hashCode()
        result = 31 * result + scopeQualifier.hashCode()
        return result
    }

    override fun toString(): String {
        val kindString = kind.toString()
        val name = "'${ClassNameFormatter.format(primaryType)}'"
        // Root-scope definitions leave out the scope part. A scoped single with one bind reads as
        // "[Single:'Foo',scope:S,binds:Bar]".
        val scopeStr = if (scopeQualifier == ScopeRegistry.rootQualifier) {
            ""
        } else {
            ",scope:$scopeQualifier"
        }
        val secondaryTypesString = if (secondaryTypes.isNotEmpty()) {
            ",binds:" + secondaryTypes.joinToString(
                prefix = "",
                postfix = "",
                separator = ",",
                transform = KClassNameMapper,
            )
        } else {
            ""
        }
        return "[$kindString:$name$scopeStr$secondaryTypesString]"
    }
}
