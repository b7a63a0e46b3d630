/*
 * Holds one YChsActivity in a final field for callers to reach later.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.YChsActivity;

public final class ActivityRef2 {
    public final YChsActivity activity;

    public ActivityRef2(YChsActivity activity) {
        this.activity = activity;
    }
}
