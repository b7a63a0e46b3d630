package realtime;

import settings.Settings;

/**
 * Stand-in for Firebase Remote Config's fetch handler (Firebase is not served here): it holds the
 * settings whose preferences keep the last fetched template version.
 */
public final class FetchHandler {
    public final Settings settings;

    public FetchHandler(Settings settings) {
        this.settings = settings;
    }
}
