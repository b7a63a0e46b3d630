package app.ui3;

import android.content.Context;

/**
 * Hands the application context to the services that AppContainer and ServiceLocator build from
 * it (the HTTP helper, the floating player controller).
 */
public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
