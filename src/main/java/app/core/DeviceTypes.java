/*
 * Answers three device questions from static helpers: whether the screen counts as large,
 * combining a stored preference with the configuration's screen-size bits; whether the display is
 * wider than tall; and whether the device is a TV, combining UI mode, system features and battery
 * capacity. The TV answer and one feature lookup are cached in static Boolean fields that start as
 * null, so each check runs at most once per process after it completes.
 */
package app.core;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;

import app.ui3.AppContext;
import androidx.core.content.ContextCompat;
import strings.StringDecoder;

// Screen and device-type checks: orientation, large-screen setting and TV detection.
public abstract class DeviceTypes {
    /**
     * null until isTV2 first finishes; afterwards isTV2 returns it without querying the system
     * again.
     */
    public static Boolean isTVDevice;
    /**
     * Caches the first hasSystemFeature result in isTV2; consulted only when the UI mode is not
     * television.
     */
    public static Boolean featureCache;

    static {
        StringDecoder.init(-2180015208205428L);
        Build.MANUFACTURER.equals(StringDecoder.decode(-2180118287420532L, StringDecoder.keys));
        isTVDevice = null;
        featureCache = null;
    }

    public static boolean isLargeScreen(Context context) {
        String[] keys = StringDecoder.keys;
        SharedPreferences prefs = AppContext.getPreferences();
        String key = StringDecoder.decode(-2179667315854452L, keys);
        String defaultVal = StringDecoder.decode(-2179736035331188L, keys);
        // The stored mode decides first: one value forces true, another forces false, and any
        // other value defers to the configuration, so layout size 3 gives true and size 2 gives
        // false.
        String mode = prefs.getString(key, defaultVal);
        // screen layout size 3 and above means a large screen
        return mode.equals(StringDecoder.decode(-2179740330298484L, keys))
                || !mode.equals(StringDecoder.decode(-2179826229644404L, keys))
                && (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    public static boolean isLandscape(Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        // A square display, where height equals width, counts as not landscape.
        if (height < width) {
            return true;
        } else {
            return false;
        }
    }

    // Detects TV devices; the result is cached in isTVDevice.
    public static boolean isTV2(Context context) {
        String[] keys = StringDecoder.keys;
        Boolean cachedTVDevice = isTVDevice;
        if (cachedTVDevice != null) {
            return cachedTVDevice;
        }
        PackageManager packageManager = AppContext.getContext().getPackageManager();
        UiModeManager systemService = ContextCompat.getSystemService(context, UiModeManager.class);
        int uiModeType = systemService.getCurrentModeType();
        boolean hasTvFeature;
        // 4 is the television UI mode
        if (uiModeType != 4) {
            Boolean cachedFeature = featureCache;
            boolean featurePresent;
            if (cachedFeature != null) {
                featurePresent = cachedFeature;
            } else {
                featurePresent = AppContext.getContext().getPackageManager()
                        .hasSystemFeature(StringDecoder.decode(-2178657998539892L, keys));
                featureCache = featurePresent;
            }
            // Without the cached feature and this second feature, a non-television UI mode yields
            // false at this point.
            if (!featurePresent && !packageManager.hasSystemFeature(StringDecoder.decode(-2178761077754996L, keys))) {
                hasTvFeature = false;
            } else {
                hasTvFeature = true;
            }
        } else {
            hasTvFeature = true;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            BatteryManager batteryManager = context.getSystemService(BatteryManager.class);
            // property 4 is the battery capacity
            boolean noBattery = batteryManager.getIntProperty(4) == 0;
            // This can only turn false into true: a result already true stays true, and false
            // becomes true only when battery capacity reads 0, the third feature is absent and the
            // fourth and fifth are present.
            hasTvFeature = !hasTvFeature && (!noBattery
                    || packageManager.hasSystemFeature(StringDecoder.decode(-2178872746904692L, keys))
                    || !packageManager.hasSystemFeature(StringDecoder.decode(-2178997300956276L, keys))
                    || !packageManager.hasSystemFeature(StringDecoder.decode(-2179108970105972L, keys))) ? false : true;
        }
        isTVDevice = hasTvFeature;
        return hasTvFeature;
    }
}
