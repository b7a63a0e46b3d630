package storage;

import java.io.File;

import holders.Holder;

/**
 * The figures of a storage folder that the settings screen shows: the folder, how many files it
 * holds, and the size of a folder in bytes.
 */
public final class StorageStats {
    /** The folder itself, a File, once it is known. */
    public final Holder folder = new Holder();
    public long fileCount;

    /** The bytes of every file under file, or the file's own length; 0 for a missing one. */
    public long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0L;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
