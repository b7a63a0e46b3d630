/*
 * Compiles a decoded regular expression when the class loads and discards the resulting Pattern.
 */
package app.ui3;

import java.util.regex.Pattern;

import strings.StringDecoder;

public final class RegexConstants {

    static {
        String[] keys = StringDecoder.keys;
        Pattern.compile(StringDecoder.decode(-2011416267000948L, keys));
    }
}
