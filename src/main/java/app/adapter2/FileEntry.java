/*
 * Mutable holder pairing a name with a File; both start null.
 */
package app.adapter2;

import java.io.File;

public final class FileEntry {
    public String name;
    public File file;

    public FileEntry() {
    }

}
