package compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

/**
 * Helper for accessing values in [Build].
 */
object BuildCompat {
    const val NO_FLAGS = 0

    /**
     * Registering happens once, when the object is first used.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(30)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    /**
     * Check that the codename is at least the given codename.
     *
     * This will return true if the codename is equal, or successive (alphanumerically).
     * On release builds this always returns false.
     *
     * @param codename the codename to check
     * @return true if [android.os.Build.VERSION.CODENAME] is at least `codename`
     */
    fun isCodenameAtLeast(codename: String): Boolean {
        val refNullable = Build.VERSION.CODENAME
        // Release builds report "REL", which must never count as a preview codename.
        if ("REL" != refNullable) {
            // Codenames are compared as strings ignoring case, so "S" is at least "R" but
            // "TIRAMISU" is below "UPSIDEDOWNCAKE".
            if (refNullable.uppercase(Locale.ROOT) >= codename.uppercase(Locale.ROOT)) {
                return true
            }
        }
        return false
    }

}
