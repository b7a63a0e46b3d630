package app.ui3;

/** The settings list's theme entry (its row is a SettingsRowView2). */
public final class ThemeSettingsItem {
}
