package ah;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Crashlytics' custom keys (not served here): the keys and values set so far.
 */
public final class d_2 {
    public final Map<String, String> b = new HashMap<>();

    /** A copy of the keys that later changes do not touch. */
    public Map<String, String> a() {
        return Collections.unmodifiableMap(new HashMap<>(b));
    }
}
