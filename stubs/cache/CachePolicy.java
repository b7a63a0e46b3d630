package cache;

/**
 * Stand-in for Firebase Crashlytics' settings (not served here): when they expire, the session's
 * limits, the feature flags and the on-demand upload rate and back-off.
 */
public final class CachePolicy {
    public final long expiresAtMillis;
    public final CacheConfig session;
    public final config.ConfigFlags features;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public CachePolicy(long expiresAtMillis, CacheConfig session, config.ConfigFlags features,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.session = session;
        this.features = features;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
