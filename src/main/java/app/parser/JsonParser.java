package app.parser;

import android.util.Patterns;

/**
 * Checks on the strings that the web clients are handed.
 */
public abstract class JsonParser {

    /** Whether the text is a web URL. */
    public static boolean isUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text).matches();
    }
}
