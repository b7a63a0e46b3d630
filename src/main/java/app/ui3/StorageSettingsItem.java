package app.ui3;

/** The settings list's storage entry (its row is a SummaryHeaderView). */
public final class StorageSettingsItem {
}
