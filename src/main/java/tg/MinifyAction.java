package tg;

import android.app.PendingIntent;

/**
 * The player notification's expand/minify control: its mode and the intent that its button sends.
 */
public abstract class MinifyAction {
    public int mode;

    public abstract PendingIntent pendingIntent();
}
