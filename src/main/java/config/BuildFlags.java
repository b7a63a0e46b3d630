package config;

/**
 * Build switches: isStaging is set in a staging build, where link errors show their details;
 * a release build leaves it off.
 */
public final class BuildFlags {
    public static boolean isStaging;
}
