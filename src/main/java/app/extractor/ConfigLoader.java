package app.extractor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

import app.media3.HttpClient2;
import app.util.AppConfig;
import app.util.AppInfo;
import strings.StringDecoder;

/**
 * The client facts that QueryParamInterceptor adds to its requests, resolved once per process:
 * version name and code (settingKeyE, settingKeyD), the install's channel (settingValueB, sent as
 * settingValueA) and the install's bucket.
 */
public final class ConfigLoader {
    /** The name of the asset whose first line is the install's channel. */
    public static final String CHANNEL_ASSET = "channel";
    public static String settingKeyE;
    public static String settingKeyD;
    public static String settingValueA;
    public static String settingValueB;

    private ConfigLoader() {
    }

    /** The first line of the channel asset, or "" when the app ships none. */
    public static String readAssetLine(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CHANNEL_ASSET)))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The install's bucket in [0, 100): made at random once, kept in the preferences and in
     * HttpClient2.bucket, which RetryInterceptor reads the same way.
     */
    public static int getRandomBucket() {
        if (HttpClient2.bucket >= 0) {
            return HttpClient2.bucket;
        }
        synchronized (HttpClient2.class) {
            if (HttpClient2.bucket < 0) {
                SharedPreferences preferences = AppConfig.appContext.getSharedPreferences(AppInfo.packageName, 0);
                String key = StringDecoder.decode(-564678008179828L, StringDecoder.table);
                int stored = preferences.getInt(key, -1);
                if (stored < 0 || stored >= 100) {
                    stored = new Random(SystemClock.uptimeMillis()).nextInt(100);
                    preferences.edit().putInt(key, stored).apply();
                }
                HttpClient2.bucket = stored;
            }
            return HttpClient2.bucket;
        }
    }
}
