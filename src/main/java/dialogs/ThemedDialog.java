package dialogs;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * AppCompat dialog in the given theme, whose content view the caller sets after showing it (the
 * folder picker's new-folder dialog).
 */
public class ThemedDialog extends AppCompatDialog {
    public ThemedDialog(Context context, int theme) {
        super(context, theme);
    }
}
