package app.settings;

/**
 * The settings store that the video settings section's presenter is built with; it keeps it and
 * calls nothing on it.
 */
public final class SettingsStore {
}
