/*
 * Describes the running app for a session: package name, version name, build version and process
 * details, with the device manufacturer read from Build on each call rather than stored. equals,
 * hashCode and toString all work over these same values, so on one device two instances with equal
 * fields compare equal.
 */
package app.crashlytics.session

import android.os.Build
import app.text.MediaUtils

class AndroidApplicationInfo(val packageName: String, val versionName: String, val appBuildVersion: String, val currentProcessDetails: ProcessDetails, val appProcessDetails: ArrayList<ProcessDetails>) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is AndroidApplicationInfo && this.packageName == other.packageName && this.versionName == other.versionName && this.appBuildVersion == other.appBuildVersion && Build.MANUFACTURER == Build.MANUFACTURER && this.currentProcessDetails == other.currentProcessDetails && this.appProcessDetails == other.appProcessDetails
    }
    override fun hashCode(): Int {
        // The hash starts from the package name times 31, folds in version name, build version and
        // manufacturer through MediaUtils.hashCombine, then adds the current and all-process
        // details.
        return this.appProcessDetails.hashCode() +
                ((this.currentProcessDetails.hashCode() +
                        MediaUtils.hashCombine(
                            MediaUtils.hashCombine(
                                MediaUtils.hashCombine(
                                    this.packageName.hashCode() * 31,
                                    31, this.versionName
                                ), 31, this.appBuildVersion
                            ), 31, Build.MANUFACTURER
                        )) * 31)
    }
    override fun toString(): String {
        return "AndroidApplicationInfo(packageName=" + this.packageName + ", versionName=" + this.versionName + ", appBuildVersion=" + this.appBuildVersion + ", deviceManufacturer=" + Build.MANUFACTURER + ", currentProcessDetails=" + this.currentProcessDetails + ", appProcessDetails=" + this.appProcessDetails + ")"
    }
}
