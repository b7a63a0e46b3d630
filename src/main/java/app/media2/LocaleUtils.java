/*
 * Chooses the locale for the app: the system locale when its language code is in a fixed table of
 * supported languages, otherwise a fixed default locale. The static initializer builds the table
 * and the default once from decoded strings. resolveLocale reads them on every call and caches
 * nothing.
 */
package app.media2;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

import strings.StringDecoder;

public abstract class LocaleUtils
{
	public static final Locale defaultLocale;
	public static final String[] supportedLanguages;

	static
	{
		final String[] keys = StringDecoder.keys;
		// Built from a language string alone; returned whenever the system language is empty or is
		// not in the table.
		defaultLocale = new Locale(StringDecoder.decode(-2379516439104628L, keys));

		// Thirty entries, each compared with equals against a lowercased language code, so an
		// entry can only match if it is lowercase itself.
		supportedLanguages = new String[] {
				StringDecoder.decode(-2379529324006516L, keys),
				StringDecoder.decode(-2379542208908404L, keys),
				StringDecoder.decode(-2379555093810292L, keys),
				StringDecoder.decode(-2379567978712180L, keys),
				StringDecoder.decode(-2379580863614068L, keys),
				StringDecoder.decode(-2379593748515956L, keys),
				StringDecoder.decode(-2379606633417844L, keys),
				StringDecoder.decode(-2379619518319732L, keys),
				StringDecoder.decode(-2379632403221620L, keys),
				StringDecoder.decode(-2379645288123508L, keys),
				StringDecoder.decode(-2379658173025396L, keys),
				StringDecoder.decode(-2379671057927284L, keys),
				StringDecoder.decode(-2379683942829172L, keys),
				StringDecoder.decode(-2379696827731060L, keys),
				StringDecoder.decode(-2379709712632948L, keys),
				StringDecoder.decode(-2379722597534836L, keys),
				StringDecoder.decode(-2379735482436724L, keys),
				StringDecoder.decode(-2379748367338612L, keys),
				StringDecoder.decode(-2379761252240500L, keys),
				StringDecoder.decode(-2379774137142388L, keys),
				StringDecoder.decode(-2379787022044276L, keys),
				StringDecoder.decode(-2379799906946164L, keys),
				StringDecoder.decode(-2379812791848052L, keys),
				StringDecoder.decode(-2379825676749940L, keys),
				StringDecoder.decode(-2379838561651828L, keys),
				StringDecoder.decode(-2379851446553716L, keys),
				StringDecoder.decode(-2379864331455604L, keys),
				StringDecoder.decode(-2379877216357492L, keys),
				StringDecoder.decode(-2379890101259380L, keys),
				StringDecoder.decode(-2379902986161268L, keys)
		};
	}

	// Uses the system locale if its language is supported, otherwise the default locale
	public static Locale resolveLocale()
	{
		// Reads the system configuration rather than the app's own resources, so a locale set only
		// inside the app does not change the result.
		final Locale currentLocale = Resources.getSystem().getConfiguration().locale;
		final String language = currentLocale.getLanguage();

		if(!TextUtils.isEmpty(language)) {
			// toLowerCase uses the default locale; on a match, the full system locale is returned,
			// region included, not just its language.
			final String currentLanguage = language.toLowerCase();

			for(final String supported : LocaleUtils.supportedLanguages) {
				if(supported.equals(currentLanguage))
					return currentLocale;
			}
		}

		return LocaleUtils.defaultLocale;
	}
}
