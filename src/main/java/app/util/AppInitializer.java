package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * The app's package facts (version name and code, the per-app device key) as the request
 * interceptors send them, and the activity checks that the dialogs make before they show.
 */
public final class AppInitializer {
    /** The version name once read; null before. */
    public static String cachedVersionName;
    public static String label;
    public static String tag;

    private AppInitializer() {
    }

    /** Reads the version name once; a package that can't be read leaves it null. */
    public static void init(Context context) {
        if (cachedVersionName == null) {
            PackageInfo info = getPackageInfo(context);
            if (info != null) {
                cachedVersionName = info.versionName;
            }
        }
    }

    public static void initialize(Context context) {
        init(context);
    }

    /** The installed version code, or 0 when the package can't be read. */
    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : PackageInfoCompat.getLongVersionCode(info);
    }

    /** The device's key for this app (ANDROID_ID, which differs by signing key), "" without one. */
    public static String getAppKey(Context context) {
        String key = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return key == null ? "" : key;
    }

    /** The activity that a context is or wraps, or null. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Whether an activity can still show a window: there, not finishing and not destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
