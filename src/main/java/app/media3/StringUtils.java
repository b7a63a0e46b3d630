/*
 * Null-tolerant emptiness and blankness checks, plus a charset resolved once from a decoded name.
 */
package app.media3;

import java.nio.charset.Charset;

import strings.StringDecoder;

public abstract class StringUtils {
    public static final Charset charset = Charset.forName(StringDecoder.decode(-565214879091828L, StringDecoder.keys));

    public static boolean isEmpty(final String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotBlank(final String value) {
        return !isBlank(value);
    }

    public static boolean isNotEmpty(final String value) {
        return !isEmpty(value);
    }

    /**
     * Null or empty counts as blank; otherwise every character must pass Character.isWhitespace,
     * so a string of a tab and a newline is blank and one holding a letter is not.
     */
    public static boolean isBlank(String string) {
        if (isEmpty(string)) {
            return true;
        }

        for (int i = 0; i < string.length(); i++) {
            if (!Character.isWhitespace(string.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
