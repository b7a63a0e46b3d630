package app.compat

import android.app.AppOpsManager
import android.content.Context

/**
 * The app-op calls that a permission check makes from API 29: checking an op for a given uid and
 * package, and the package name that the context's ops run under.
 */
object AppOpsQCompat {

    @JvmStatic
    fun getAppOpsManager(context: Context): AppOpsManager? = context.getSystemService(AppOpsManager::class.java)

    /** The op's mode for the uid and package; a missing manager counts as ignored. */
    @JvmStatic
    fun checkOpNoThrow(manager: AppOpsManager?, op: String, uid: Int, packageName: String): Int =
        manager?.checkOpNoThrow(op, uid, packageName) ?: AppOpsManager.MODE_IGNORED

    @JvmStatic
    fun getOpPackageName(context: Context): String = context.opPackageName
}
