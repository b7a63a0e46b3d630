package identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import model.InstallIdentity;

/**
 * Stand-in for Firebase's installation id provider (Firebase is not served here): get gives this
 * install's identity, a random id made on the first call and kept in the app's preferences.
 */
public final class IdentityProvider {
    public static final IdentityProvider instance = new IdentityProvider();

    public synchronized Object get(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("install_identity", 0);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return new InstallIdentity(id);
    }
}
