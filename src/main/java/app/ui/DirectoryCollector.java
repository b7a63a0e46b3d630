/*
 * File filter that writes the names of subdirectories into a list supplied by the caller, while
 * rejecting every entry.
 */
package app.ui;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public final class DirectoryCollector implements FileFilter {
    public final ArrayList directories;

    public DirectoryCollector(ArrayList arrayList) {
        this.directories = arrayList;
    }

    @Override
    public final boolean accept(File file) {
        if (!file.isDirectory()) {
            return false;
        }
        this.directories.add(file.getName());
        // Directories are rejected too, so a listFiles call with this filter returns an empty
        // array and the list holds the real output.
        return false;
    }
}
