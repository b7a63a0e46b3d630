package app.ui3;

import app.settings.SettingsStore;

/**
 * Hands out the settings store, made on first use and shared after.
 */
public final class Services {
    private static SettingsStore settingsStore;

    public static SettingsStore settingsStore() {
        if (settingsStore == null) {
            settingsStore = new SettingsStore();
        }
        return settingsStore;
    }
}
