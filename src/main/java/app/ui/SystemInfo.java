/*
 * Reads two ROM build properties once, when the class loads, and offers a helper that lets a
 * window draw into the display cutout. Below API 26 it first tries to load build.prop from the
 * system root directory. It then asks android.os.SystemProperties.get through reflection on every
 * API level, and that result replaces the earlier values when the lookup succeeds.
 */
package app.ui;

import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

public abstract class SystemInfo {
    public static final String[] modelNames = {"m9", "M9", "mx", "MX"};
    /**
     * Lowercased once, at class load, using the default locale.
     */
    public static final String brand = Build.BRAND.toLowerCase();
    public static String romVersionName;
    public static String romDisplayId;

    static {
        Method method = null;
        Properties prop = new Properties();
        if (Build.VERSION.SDK_INT < 26) {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
                prop.load(fileInputStream);
                closeQuietly(fileInputStream);
            } catch (Exception e) {
                e.printStackTrace();
                closeQuietly(fileInputStream);
                // The reflective getter is looked up here only when reading build.prop fails.
                try {
                    method = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
                } catch (NoSuchMethodException ex) {
                    ex.printStackTrace();
                } catch (ClassNotFoundException ex) {
                    ex.printStackTrace();
                }
                romVersionName = getSystemProperty(prop, method, "ro.miui.ui.version.name");
                romDisplayId = getSystemProperty(prop, method, "ro.build.display.id");
            }
        }
        // Values loaded from build.prop still win here, because getSystemProperty consults the
        // Properties before the reflective getter.
        try {
            Method getMethod = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
            romVersionName = getSystemProperty(prop, getMethod, "ro.miui.ui.version.name");
            romDisplayId = getSystemProperty(prop, getMethod, "ro.build.display.id");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the lowercased value from properties, or else the result of invoking method
     * statically with key. A null method or any reflective failure is swallowed and gives null.
     */
    public static String getSystemProperty(Properties properties, Method method, String key) {
        String property = properties.getProperty(key);
        if (property == null) {
            try {
                property = (String) method.invoke(null, key);
            } catch (Exception ignored) {}
        }
        return property != null ? property.toLowerCase() : property;
    }

    public static void closeQuietly(FileInputStream fileInputStream) {
        if (fileInputStream != null) {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void enableCutoutMode(Window window, View decorView) {
        if (decorView.getRootWindowInsets() != null && decorView.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Value 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES. It is set only when the insets
            // report a cutout, and getRootWindowInsets returns null while the view is detached.
            attributes.layoutInDisplayCutoutMode = 1;
            window.setAttributes(attributes);
        }
    }
}
