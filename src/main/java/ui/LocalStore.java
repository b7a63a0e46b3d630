package ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own local store: its private preferences file, which AppContainer keeps in storeRef
 * and the start-up task opens for the rest of the app.
 */
public final class LocalStore implements Store {
    public final SharedPreferences prefs;

    public LocalStore(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_store", Context.MODE_PRIVATE);
    }
}
