package naming

import kotlin.reflect.KClass

/**
 * Names a class for definition texts: its full JVM name.
 */
object ClassNameFormatter {
    @JvmStatic
    fun format(kClass: KClass<*>): String = kClass.java.name
}
