package config;

/**
 * Stand-in for Firebase Crashlytics' feature flags (not served here): whether reports, ANRs and
 * build ids are collected.
 */
public final class ConfigFlags {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public ConfigFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
