package app.main;

import android.text.InputFilter;

/**
 * The download prompt that a shared link opens: its activity, and the stream info that it offers
 * with the filter that file names pass through.
 */
public final class DownloadPrompt {
    public static zr.c_2 streamInfo;
    public static InputFilter fileNameFilter;
    public Object activity;
}
