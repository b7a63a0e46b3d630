package signaturestore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences that keep, under each artist's name, the time its image last changed; the
 * artist's image signature is made from it.
 */
public final class SignatureStoreFactory {
    private static SignatureStoreFactory instance;

    public final SharedPreferences preferences;

    private SignatureStoreFactory(Context context) {
        preferences = context.getSharedPreferences("signature_store", Context.MODE_PRIVATE);
    }

    public static synchronized SignatureStoreFactory getInstance(Context context) {
        if (instance == null) {
            instance = new SignatureStoreFactory(context.getApplicationContext());
        }
        return instance;
    }
}
