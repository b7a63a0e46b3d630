/*
 * Wraps the app id, log environment and AndroidApplicationInfo, adding device model, OS release
 * and a fixed session SDK version string that come from Build or constants rather than being
 * stored. equals compares the log environment by reference and the other stored values with ==.
 */
package app.crashlytics.session

import android.os.Build
import app.text.MediaUtils

class ApplicationInfo2(val appId: String, val logEnvironment: Event, val androidAppInfo: AndroidApplicationInfo) {
    override fun equals(other: Any?): Boolean {
        return this === other || other is ApplicationInfo2 && this.appId == other.appId && Build.MODEL == Build.MODEL && "2.0.3" == "2.0.3" && Build.VERSION.RELEASE == Build.VERSION.RELEASE && this.logEnvironment === other.logEnvironment && this.androidAppInfo == other.androidAppInfo
    }
    override fun hashCode(): Int {
        return this.androidAppInfo.hashCode() + (this.logEnvironment.hashCode() + MediaUtils.hashCombine(((Build.MODEL.hashCode() + this.appId.hashCode() * 31) * 31 + 47594041) * 31, 31, Build.VERSION.RELEASE)) * 31
    }
    override fun toString(): String {
        // Prints under the name ApplicationInfo, not the class name.
        return "ApplicationInfo(appId=" + this.appId + ", deviceModel=" + Build.MODEL + ", sessionSdkVersion=" + "2.0.3" + ", osVersion=" + Build.VERSION.RELEASE + ", logEnvironment=" + this.logEnvironment + ", androidAppInfo=" + this.androidAppInfo + ")"
    }
}
