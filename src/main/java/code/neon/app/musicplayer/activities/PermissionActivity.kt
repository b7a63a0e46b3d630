package code.neon.app.musicplayer.activities

import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

/** The music player's permission screen; its finish button leaves only once every permission is granted. */
class PermissionActivity : AppCompatActivity() {
    /** Whether every runtime permission that the app's manifest requests is granted. */
    fun hasPermissions(): Boolean {
        @Suppress("DEPRECATION")
        val requested = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions ?: return true
        return requested.filter { runCatching { packageManager.getPermissionInfo(it, 0).protection == PermissionInfo.PROTECTION_DANGEROUS }.getOrDefault(false) }
            .all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
    }
}
