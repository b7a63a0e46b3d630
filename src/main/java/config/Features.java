package config;

/**
 * Feature switches: forced shows the main screen's top bar whatever its two settings say.
 */
public final class Features {
    public static boolean forced;
}
