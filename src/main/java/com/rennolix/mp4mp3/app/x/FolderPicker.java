package com.rennolix.mp4mp3.app.x;

import android.content.Context;
import android.content.Intent;

import com.rennolix.mp4mp3.videodownloader.FolderPickerActivity;

/**
 * Opens the folder picker at a given folder; the picker starts there instead of at the storage
 * root.
 */
public final class FolderPicker {
    /** The intent extra that holds the folder the picker starts in. */
    public static final String EXTRA_START_PATH = "start_path";

    private FolderPicker() {
    }

    public static Intent createIntent(Context context, String startPath) {
        return new Intent(context, FolderPickerActivity.class).putExtra(EXTRA_START_PATH, startPath);
    }
}
