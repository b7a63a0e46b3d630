package realtime;

/**
 * Stand-in for Firebase Remote Config's config update listener (Firebase is not served here): told
 * when a realtime config update fails.
 */
public interface UpdateListener {
    void onError();
}
