package com.franmontiel.persistentcookiejar;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for the PersistentCookieJar library, which no registry serves here: an OkHttp cookie jar
 * whose lasting cookies are also kept in the preferences, so they outlive the process.
 */
public class PersistentCookieJar implements CookieJar {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private final SharedPreferences preferences;

    public PersistentCookieJar(Context context) {
        preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String[] parts = ((String) entry.getValue()).split("\n", 2);
            HttpUrl url = HttpUrl.parse(parts[0]);
            Cookie cookie = url == null ? null : Cookie.parse(url, parts[1]);
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : list) {
            String key = cookie.name() + "@" + cookie.domain() + cookie.path();
            cookies.put(key, cookie);
            if (cookie.persistent()) {
                editor.putString(key, url + "\n" + cookie);
            } else {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        SharedPreferences.Editor editor = preferences.edit();
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            if (entry.getValue().expiresAt() < System.currentTimeMillis()) {
                it.remove();
                editor.remove(entry.getKey());
            } else if (entry.getValue().matches(url)) {
                matching.add(entry.getValue());
            }
        }
        editor.apply();
        return matching;
    }

    /** Drops every cookie, kept or not. */
    public synchronized void clear() {
        cookies.clear();
        preferences.edit().clear().commit();
    }
}
