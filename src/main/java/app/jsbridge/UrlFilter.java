/*
 * Keeps domain lists, read from shared preferences when the class initialises, and checks URLs
 * against them. Each list is stored as one delimited string; blocked hosts have a decoded default
 * and trusted hosts have none. matchesAny tests a URL's host against such a set, getPattern turns
 * the trusted set into a regular expression, and isEnabled reads two preference flags.
 */
package app.jsbridge;

import android.content.Context;
import android.text.TextUtils;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import app.util.AppConfig;
import strings.StringDecoder;

public abstract class UrlFilter {
    public static final HashSet blockedHosts;
    public static final HashSet trustedHosts;

    public static boolean matchesAny(String url, Set domains) {
        // An empty URL, a null set and a URL that fails URI parsing all count as no match.
        if (TextUtils.isEmpty(url) || domains == null) {
            return false;
        }
        try {
            String host = HostUtils.extractHost(url);
            for (String domain : (Set<String>) domains) {
                // Matches the domain itself and any subdomain: with example.com, a.example.com
                // matches but badexample.com does not.
                if (host.equals(domain) || host.endsWith("." + domain)) {
                    return true;
                }
            }
        } catch (URISyntaxException ignored) {
        }
        return false;
    }

    public static boolean isEnabled() {
        Context context = AppConfig.appContext;
        String[] table = StringDecoder.table;
        // Both flags default to true, so the check is on unless a preference turns it off; the
        // second flag is read only when the first is true.
        return context.getSharedPreferences(StringDecoder.decode(-2694865822878836L, table), 0).getBoolean(StringDecoder.decode(-2694925952420980L, table), true) &&
                context.getSharedPreferences(StringDecoder.decode(-2695011851766900L, table), 0).getBoolean(StringDecoder.decode(-2694779923532916L, table), true);
    }

    /** The pattern of the urls of the trusted hosts and their subdomains; with none, it matches nothing. */
    public static String getPattern() {
        StringBuilder hosts = new StringBuilder();
        for (Object host : trustedHosts) {
            // Each host is quoted so that its dots match literally; for example.com alone the
            // result is https?://([^/]*\.)?(\Qexample.com\E)([/?#].*)?.
            hosts.append(hosts.length() == 0 ? "" : "|").append(Pattern.quote((String) host));
        }
        return hosts.length() == 0 ? "(?!)" : "https?://([^/]*\\.)?(" + hosts + ")([/?#].*)?";
    }

    public static void loadDomains(Set set, String key, String defaultValue) {
        Context context = AppConfig.appContext;
        String[] table = StringDecoder.table;
        String domains = context.getSharedPreferences(StringDecoder.decode(-2695059096407156L, table), 0).getString(key, defaultValue);
        // A missing or empty value adds nothing; otherwise each piece is added exactly as split,
        // without trimming.
        if (!TextUtils.isEmpty(domains)) {
            set.addAll(Arrays.asList(domains.split(StringDecoder.decode(-2695144995753076L, table))));
        }
    }

    static {
        // Both sets exist before loadDomains fills them.
        trustedHosts = new HashSet();
        blockedHosts = new HashSet();
        final String[] table = StringDecoder.table;
        loadDomains(blockedHosts, StringDecoder.decode(-2694449211051124L, table), StringDecoder.decode(-2694547995298932L, table));
        loadDomains(trustedHosts, StringDecoder.decode(-2694350426803316L, table), null);
    }
}
