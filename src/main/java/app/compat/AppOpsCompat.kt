package app.compat

import android.app.AppOpsManager
import android.content.Context

/**
 * The app-op calls that a permission check makes from API 23: the op that guards a permission, and
 * noting a proxied op without throwing.
 */
object AppOpsCompat {

    /** The app op that guards the permission, or null when none does. */
    @JvmStatic
    fun permissionToOp(permission: String): String? = AppOpsManager.permissionToOp(permission)

    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)

    /** The op's mode for the package; a missing manager counts as ignored. */
    @JvmStatic
    fun noteProxyOpNoThrow(manager: AppOpsManager?, op: String, packageName: String): Int =
        manager?.noteProxyOpNoThrow(op, packageName) ?: AppOpsManager.MODE_IGNORED
}
