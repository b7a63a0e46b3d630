/*
 * Creates the single shared instance in a static initializer, after preloading decoder data and
 * before compiling a regular expression from a decoded string.
 */
package app.browser;

import java.util.regex.Pattern;

import strings.StringDecoder;

public final class ConstantsHolder {

	public static final ConstantsHolder INSTANCE;

	static {
		StringDecoder.preload(-2242738910596212L);
		INSTANCE=new ConstantsHolder();
		Pattern.compile(StringDecoder.decode(-2242833399876724L,StringDecoder.TABLE));
	}
}
