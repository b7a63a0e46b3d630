package media;

import android.app.Activity;

/**
 * Holds the activity that a folder pick is started from (FolderPickerRunnable).
 */
public final class MediaHolder {
    public final Activity activity;

    public MediaHolder(Activity activity) {
        this.activity = activity;
    }
}
