package settings;

/**
 * Stand-in for the crash reporter's settings provider (Crashlytics is not served here), that an
 * uncaught exception's report is handed with; nothing reads it.
 */
public interface SettingsSource {
}
