package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat alert dialog builder whose message, icon and cancelable flag are set through
 * {@link #params}; they are applied when the dialog is created.
 */
public class AlertBuilder extends AlertDialog.Builder {
    public final AlertParams params = new AlertParams();

    public AlertBuilder(Context context) {
        this(context, 0);
    }

    public AlertBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public AlertBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public AlertDialog create() {
        setCancelable(params.cancelable);
        if (params.message != null) {
            setMessage(params.message);
        }
        if (params.iconId != 0) {
            setIcon(params.iconId);
        }
        return super.create();
    }
}
