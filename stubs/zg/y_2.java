package zg;

import java.util.UUID;

/**
 * Stand-in for Firebase Crashlytics' installation ids (not served here): an id made once for this
 * installation; with no sign-in service there is no token.
 */
public final class y_2 {
    public final String a = UUID.randomUUID().toString();

    public x_2 b(boolean fetchToken) {
        return new x_2(a, null);
    }
}
