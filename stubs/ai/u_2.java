package ai;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the messaging library's app metadata (Play cloud messaging is not served here): the
 * app's version code and name, and the Play services version found (e, 0 until found).
 */
public final class u_2 {
    public final Context b;
    public int e;

    public u_2(Context b) {
        this.b = b;
    }

    public String a() {
        PackageInfo info = packageInfo();
        return info == null ? null : Integer.toString(info.versionCode);
    }

    public String d() {
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    private PackageInfo packageInfo() {
        try {
            return b.getPackageManager().getPackageInfo(b.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
