package p0;

/**
 * String building helpers: a builder that starts with a text, and a builder's text after a prefix.
 */
public final class a_2 {
    public static StringBuilder s(String text) {
        return new StringBuilder(text);
    }

    public static String o(StringBuilder sb, String prefix) {
        return prefix + sb;
    }
}
