package com.nononsenseapps.filepicker;

/**
 * Stand-in for the nononsense file picker's string ids (no registry serves it): they are the
 * app's own strings of the same name.
 */
public final class R$string {
    public static final int nnf_create_folder_error = com.rennolix.mp4mp3.videodownloader.R.string.nnf_create_folder_error;

    private R$string() {
    }
}
