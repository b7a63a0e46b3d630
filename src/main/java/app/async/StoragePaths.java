package app.async;

import android.os.Environment;

import java.io.File;

/**
 * Where downloads are saved when the user has picked no folder.
 */
public final class StoragePaths {
    private StoragePaths() {
    }

    /** The shared Downloads folder of the external storage. */
    public static File getDownloadDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }
}
