package app.extractor;

import okhttp3.CookieJar;

/**
 * State that ExtractorFactory hands to each of its site APIs with the shared client: the cookie
 * jar installed on that client, and the scraped client configs, settings for the desktop client
 * and session for the mobile one (null until a config is loaded).
 */
public final class ConfigState {
    public CookieJar cookieJar;
    public ClientConfig settings;
    public ClientConfig session;
    /** Whether a mobile config without a device id should be fetched again; none is asked for until set. */
    public boolean refresh;

    public boolean shouldRefresh() {
        return refresh;
    }
}
