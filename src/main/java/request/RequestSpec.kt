package request

import android.content.Context

/**
 * An image request as the memory cache reads it: its context, whether the memory cache may be
 * read, its transformations and extra parameters, whether a hardware bitmap may answer it, and
 * whether a bitmap of another size may.
 */
class RequestSpec(
    val context: Context,
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val transformations: List<Any?> = emptyList(),
    val parameters: Parameters = Parameters(emptyMap()),
    val allowHardware: Boolean = true,
    val allowInexactSize: Boolean = true,
) {
    enum class CachePolicy(val readEnabled: Boolean) { ENABLED(true), DISABLED(false) }

    class Parameters(val parameterMap: Map<String, Any?>)
}
