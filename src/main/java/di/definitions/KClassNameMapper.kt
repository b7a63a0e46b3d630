/*
 * Formats a KClass with ClassNameFormatter so it can be used as a joinToString transform.
 */
package di.definitions

import naming.ClassNameFormatter
import kotlin.reflect.KClass

internal object KClassNameMapper : (KClass<*>) -> String {
    override fun invoke(kClass: KClass<*>): String {
        return ClassNameFormatter.format(kClass)
    }
}
