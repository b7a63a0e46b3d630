package request

import android.content.Context
import code.neon.app.musicplayer.App
import java.security.MessageDigest

/**
 * An image request as the memory cache reads it: its context (the application's unless the
 * request gives its own), whether the memory cache may be read, its transformations and extra
 * parameters, whether a hardware bitmap may answer it, whether a bitmap of another size may, and
 * how a value of it goes into a cache key's digest.
 */
interface RequestSpec {
    val context: Context get() = App.appContext!!
    val memoryCachePolicy: CachePolicy get() = CachePolicy.ENABLED
    val transformations: List<Any?> get() = emptyList()
    val parameters: Parameters get() = Parameters(emptyMap())
    val allowHardware: Boolean get() = true
    val allowInexactSize: Boolean get() = true

    fun updateDigest(b: ByteArray, value: Any?, digest: MessageDigest)

    enum class CachePolicy(val readEnabled: Boolean) { ENABLED(true), DISABLED(false) }

    class Parameters(val parameterMap: Map<String, Any?>)
}
