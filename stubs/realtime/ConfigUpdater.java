package realtime;

/**
 * Stand-in for Firebase Remote Config's config updater (Firebase is not served here): the
 * realtime stream's owner, which the stream only keeps.
 */
public interface ConfigUpdater {
}
