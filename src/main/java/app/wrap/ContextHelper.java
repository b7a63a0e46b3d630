package app.wrap;

import android.content.Context;

import core.Instance;

/**
 * The component instance that holds the app's context.
 */
public final class ContextHelper implements Instance {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
