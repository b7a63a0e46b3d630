package app.ui3;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.Iterator;
import java.util.concurrent.Executors;

import androidx.appcompat.app.AppCompatActivity;
import strings.StringDecoder;

/**
 * Static setup runs once when the class loads. The handler, color and executor it creates are not
 * kept.
 */
public abstract class EnvironmentChecks {
    static {
        new Handler(Looper.getMainLooper());
        Color.parseColor(StringDecoder.decode(-1906215338052724L, StringDecoder.keys));
        Executors.newSingleThreadExecutor();
    }

    /**
     * Returns true when the secure setting is 1, when the app is debuggable (flag 2,
     * FLAG_DEBUGGABLE), or when the installer differs from the expected one. Otherwise it returns
     * true only if an installed app's name is contained in the decoded list.
     */
    public static boolean isUnsafeEnvironment(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        String[] keys = StringDecoder.keys;
        String setting = StringDecoder.decode(-1904600430349428L, keys);
        boolean result = false;
        // Debuggable builds and the flagged setting are treated as unsafe right away
        if (Settings.Secure.getInt(contentResolver, setting, 0) != 1 && (context.getApplicationInfo().flags & 2) == 0) {
            String expectedInstaller = StringDecoder.decode(-1905274740214900L, keys);
            String installerPackageName;
            try {
                installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // An empty or null installer is replaced by a decoded default before it is
                // compared.
                if (installerPackageName == null || installerPackageName.length() <= 0) {
                    installerPackageName = StringDecoder.decode(-1905377819430004L, keys);
                }
            } catch (Exception exception) {
                // If the installer lookup fails, the value becomes null, which never equals the
                // expected string, so the method returns true.
                installerPackageName = null;
            }
            if (expectedInstaller.equals(installerPackageName)) {
                try {
                    Iterator<ApplicationInfo> iterator = context.getPackageManager().getInstalledApplications(128)
                            .iterator();
                    ApplicationInfo applicationInfo;
                    do {
                        // Reaching the end of the list or hitting an exception returns false.
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        applicationInfo = iterator.next();
                    } while (!StringDecoder.decode(-1904746459237492L, keys).contains(applicationInfo.name));
                } catch (Exception exception) {
                    return result;
                }
            }
        }
        return true;
    }

    /**
     * Returns one of two decoded strings, chosen by whether getPackageInfo finds the package or
     * throws.
     */
    public static String checkPackageInstalled(AppCompatActivity activity, String packageName) {
        String[] keys = StringDecoder.keys;
        try {
            activity.getPackageManager().getPackageInfo(packageName, 128);
            return StringDecoder.decode(-1905360639560820L, keys);
        } catch (Exception exception) {
            return StringDecoder.decode(-1905369229495412L, keys);
        }
    }
}
