package app.extractor;

import android.text.TextUtils;
import android.webkit.CookieManager;

import app.common.Settings2;

/**
 * The signed-in session as the web view's cookie store holds it for the site: the cookie line and
 * whether there is one.
 */
public final class CookieUtils {
    public static final String[] cookieDomains = {Settings2.baseUrl};

    /** The site's cookie line, or null when the store holds none. */
    public static String readSessionCookie() {
        return CookieManager.getInstance().getCookie(Settings2.baseUrl);
    }

    public static boolean hasSession() {
        return !TextUtils.isEmpty(readSessionCookie());
    }
}
