/*
 * Base WebView with app-wide locale and theme handling. getAppLocale requires a handler entry in
 * HandlerRegistry, then derives a Locale from the default language string. onConfigurationChanged
 * writes that locale, plus a night-mode flag read from SharedPreferences, into the incoming
 * configuration. Subclasses set activityRef, which destroy clears before the WebView is torn down.
 */
package app.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.webkit.WebView;

import app.extractor.DefaultHandler;
import app.extractor.HandlerRegistry;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Locale;

import strings.StringDecoder;

public abstract class BaseWebView extends WebView {
    public WeakReference activityRef;

    public static Locale getAppLocale() {
        String[] strings = StringDecoder.keys;
        String key = StringDecoder.decode(-2883938873183348L, strings);
        DefaultHandler def = (DefaultHandler) HandlerRegistry.handlers.get(key);
        // If the registry has no handler under the decoded key, an IllegalArgumentException naming
        // the key is thrown before any locale work.
        if (def == null) {
            String decode2 = StringDecoder.decode(-2866793363737716L, strings);
            throw new IllegalArgumentException(decode2.concat(key));
        }
        String lang = Locale.getDefault().getLanguage();
        // An empty language means the default Locale is returned unchanged.
        if (TextUtils.isEmpty(lang)) {
            return Locale.getDefault();
        }
        String decode3 = StringDecoder.decode(-2871337439136884L, strings);
        if (lang.contains(decode3)) {
            String decode4 = StringDecoder.decode(-2871346029071476L, strings);
            String[] parts = lang.split(decode4);
            // Only a split into exactly two parts with a non-empty first part yields a Locale. Any
            // other language string falls through to null, which callers treat as keeping the
            // current locale.
            if (parts.length == 2 && !TextUtils.isEmpty(parts[0])) {
                Locale localeObj = new Locale(parts[0], parts[1]);
                return localeObj;
            }
        }
        return null;
    }

    @Override
    public final void destroy() {
        Reference reference = this.activityRef;
        if (reference != null) {
            reference.clear();
            this.activityRef = null;
        }
        super.destroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Object instance = getContext();
        Locale locale = getAppLocale();
        Context applicationContext = ((Context) instance).getApplicationContext();
        SharedPreferences prefs = applicationContext.getSharedPreferences(applicationContext.getPackageName(), 0);
        String key = StringDecoder.decode(-2884016182594676L, StringDecoder.keys);
        boolean useDarkTheme = prefs.getBoolean(key, false);
        // 32 and 16 are Configuration.UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO; the flag is read
        // from the package-named preferences file.
        int themeFlag = useDarkTheme ? 32 : 16;
        if (locale != null) {
            configuration.locale = locale;
        }
        int base = configuration.uiMode;
        int modeMask = Configuration.UI_MODE_NIGHT_MASK;
        // Only the night bits are replaced and the type bits are kept: for example, uiMode 0x11
        // (normal, night no) with the dark preference becomes 0x01 | 0x20 = 0x21.
        int maskedBase = base & ~modeMask;
        configuration.uiMode = maskedBase | themeFlag;
    }

    @Override
    public final void setOverScrollMode(int overScrollMode) {
        // Any Throwable from the superclass is printed and dropped, so callers of
        // setOverScrollMode never see it.
        try {
            super.setOverScrollMode(overScrollMode);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
    public BaseWebView(Context context) {
        super(context);
    }
}
