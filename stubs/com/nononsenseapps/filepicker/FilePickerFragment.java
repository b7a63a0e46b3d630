package com.nononsenseapps.filepicker;

import java.io.File;

/**
 * Stand-in for the nononsense file picker's screen over the device's files (no registry serves
 * it): hidden files are not listed, and files, not folders, can be checked.
 */
public class FilePickerFragment extends AbstractFilePickerFragment<File> {
    /** Whether the file is listed. */
    public boolean T(File file) {
        return !file.isHidden();
    }

    @Override
    public boolean isCheckable(File file) {
        return file.isFile();
    }
}
