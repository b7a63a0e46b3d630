package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/**
 * Process-wide app configuration: the app's identity and version, the feature switches kept in the
 * settings, the account state, and the web view's user agent as DeviceInfo2 last set it. load fills
 * it in from the package and the given settings; until then every switch has its default.
 */
public final class AppConfig {
    /** Whether this is the paid build; this one is not. */
    public static final boolean IS_PREMIUM_APK = false;
    public static String id;
    public static String name;
    public static String version;
    public static String versionName;
    public static boolean debug;
    public static boolean debugMode;
    /** The signed-in account; null while nobody is signed in. */
    public static String account;
    /** Set only by the account's own purchase state, never by a setting. */
    public static boolean premium;
    public static boolean featuresUnlocked;
    public static boolean enabled = true;
    public static boolean featuresEnabled = true;
    public static boolean homeTilesEnabled = true;
    public static boolean helpPageEnabled = true;
    public static boolean audioCacheEnabled = true;
    public static boolean shofoEnabled;
    public static boolean shortsHidden;
    public static boolean restricted;
    public static String screenshotControl;
    public static String value;
    public static String userAgent;
    public static String deviceArch;
    /** The name the startup task gives the config before it loads it. */
    public static String configKey;

    private AppConfig() {
    }

    public static void load(Context context, String prefsName) {
        load(context, context.getSharedPreferences(prefsName, 0));
    }

    /** Reads the package's identity, then each switch from prefs, keeping its value when unset. */
    public static void load(Context context, SharedPreferences prefs) {
        id = context.getPackageName();
        ApplicationInfo info = context.getApplicationInfo();
        name = String.valueOf(info.loadLabel(context.getPackageManager()));
        debug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        debugMode = debug;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(id, 0);
            versionName = packageInfo.versionName;
            version = versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        enabled = prefs.getBoolean("enabled", enabled);
        featuresEnabled = prefs.getBoolean("featuresEnabled", featuresEnabled);
        homeTilesEnabled = prefs.getBoolean("homeTilesEnabled", homeTilesEnabled);
        helpPageEnabled = prefs.getBoolean("helpPageEnabled", helpPageEnabled);
        audioCacheEnabled = prefs.getBoolean("audioCacheEnabled", audioCacheEnabled);
        shofoEnabled = prefs.getBoolean("shofoEnabled", shofoEnabled);
        shortsHidden = prefs.getBoolean("shortsHidden", shortsHidden);
        restricted = prefs.getBoolean("restricted", restricted);
        screenshotControl = prefs.getString("screenshotControl", screenshotControl);
        value = prefs.getString("value", value);
        account = prefs.getString("account", account);
    }

    public static boolean isSignedIn() {
        return account != null;
    }

    public static boolean isShortsHidden() {
        return shortsHidden;
    }

    public static boolean isRestricted() {
        return restricted;
    }
}
