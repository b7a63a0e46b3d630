/*
 * Lets an object take a locale, returning a typed result.
 */
package timeformat;

import java.util.Locale;

public interface LocaleAware<T>
{
    T setLocale(final Locale p0);
}
