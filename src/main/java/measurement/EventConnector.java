package measurement;

import android.os.Bundle;

/**
 * Passes an event, by its origin and name, with its parameters to the analytics service.
 */
public interface EventConnector {
    void logEvent(String origin, String name, Bundle params);
}
