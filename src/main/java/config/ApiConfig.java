package config;

import app.common.Settings2;

/**
 * The API's base URL: the site's own until a stored value replaces it at start.
 */
public final class ApiConfig {
    public static String baseUrl = Settings2.baseUrl;
}
