package app.locale;

import java.util.Locale;

/**
 * Told when the app's locale changes.
 */
public interface LocaleListener {
    void onLocaleChanged(Locale locale);
}
