package app.ui3;

import app.common.Settings2;

/**
 * The network settings that the feed's request URLs are built on: the site's base URL.
 */
public final class Network2 {

    /** Nothing to set up: the base URL is Settings2's constant. */
    public static void initialize() {
    }

    public static String getBaseUrl() {
        return Settings2.baseUrl;
    }
}
