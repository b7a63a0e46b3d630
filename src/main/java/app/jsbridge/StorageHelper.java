/*
 * Static access to two SharedPreferences files and a download-directory setting. getPrefs opens
 * the file named by Settings2.prefsName on first use and caches it, while getAppPrefs opens its
 * file on every call. getDownloadDir tries two stored keys; failing those, it builds a folder on
 * external storage, creates it if needed and stores its path.
 */
package app.jsbridge;

import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.common.Settings2;
import app.core.AppHelper;
import app.util.AppConfig;
import app.util.BackgroundExecutor;
import app.util.DirectoryType;
import strings.StringDecoder;

public abstract class StorageHelper {
    public static SharedPreferences prefs;

    /**
     * Synchronized so that concurrent first calls open the file only once. prefs is public, so a
     * non-null value assigned elsewhere is returned unchanged.
     */
    public static synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            final String name = Settings2.prefsName;
            prefs = AppHelper.getContext().getSharedPreferences(name, 0);
        }

        return prefs;
    }

    public static SharedPreferences getAppPrefs() {
        return AppConfig.appContext.getSharedPreferences( StringDecoder.decode(-2364247830367348L, StringDecoder.table), 0);
    }

    public static String getDownloadDir() {
        SharedPreferences preferences = getPrefs();
        String[] table = StringDecoder.table;
        // A non-empty value under the first key is returned directly, and the second key is not
        // consulted.
        String stored = preferences.getString(StringDecoder.decode(-2381852901313652L, table), null);
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        String dir = getPrefs().getString( StringDecoder.decode(-2362589972991092L, table), null);
        if (TextUtils.isEmpty(dir)) {
            // Falls back to a folder on external storage and remembers it.
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The subfolder name is AppConfig.decodedStrings at the DOWNLOAD ordinal, so that
            // array must have an entry at that index.
            String subDir = AppConfig.decodedStrings[DirectoryType.DOWNLOAD.ordinal()];
            File folder = new File(new File(root, StringDecoder.decode(-2362581383056500L, table) + Settings2.folderName), subDir);
            // Any failure while creating the folder is swallowed. The path is still returned and
            // saved even if the folder does not exist.
            try {
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            } catch (Throwable e) {
            }
            dir = folder.getAbsolutePath();
            if (!TextUtils.isEmpty(dir)) {
                TextUtils.isEmpty(dir);
                SharedPreferences.Editor editor = getPrefs().edit();
                // Saved under a key taken from StringDecoder. apply writes to disk asynchronously,
                // while the in-memory value is visible at once.
                editor.putString( StringDecoder.decode(-2382003225169012L, table), dir);
                ExecutorService executor = BackgroundExecutor.executor;
                editor.apply();
            }
        }
        return dir;
    }

    static {
        StringDecoder.warm(-2367018084273268L);
        StringDecoder.warm(-2367121163488372L);
        StringDecoder.warm(-2367176998063220L);
        TimeUnit.HOURS.toMinutes(12L);
    }
}
