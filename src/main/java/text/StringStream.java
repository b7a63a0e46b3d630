package text;

import org.json.JSONObject;

/**
 * Starts a builder from a text escaped as inside a JSON string: quotes, backslashes and control
 * characters escaped, without the surrounding quotes.
 */
public final class StringStream {
    public static StringBuilder escape(String text) {
        String quoted = JSONObject.quote(text);
        return new StringBuilder(quoted.substring(1, quoted.length() - 1));
    }
}
