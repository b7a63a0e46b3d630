package jsonutil;

/**
 * How each character below 128 is written inside a quoted JSON string: its escape, or null where
 * it is written as it is. Control characters take their hex escape, or their short form where JSON has
 * one; the quote and the backslash are escaped.
 */
public final class JsonEscapes {
    public static final String[] replacements = new String[128];

    static {
        for (int i = 0; i < 32; i++) {
            replacements[i] = String.format("\\u%04x", i);
        }
        replacements['"'] = "\\\"";
        replacements['\\'] = "\\\\";
        replacements['\t'] = "\\t";
        replacements['\b'] = "\\b";
        replacements['\n'] = "\\n";
        replacements['\r'] = "\\r";
        replacements['\f'] = "\\f";
    }

    private JsonEscapes() {
    }
}
