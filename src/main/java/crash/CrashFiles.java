package crash;

import android.content.Context;

import java.io.File;

/**
 * Where the crash reporter keeps its files: a folder of the app's files directory.
 */
public final class CrashFiles {
    public final File filesDir;

    public CrashFiles(Context context) {
        filesDir = new File(context.getFilesDir(), ".crashlytics");
        filesDir.mkdirs();
    }
}
