package text2;

/**
 * String building helpers shared by the app: each starts a builder from a value or joins a few
 * parts in the order the callers write them.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(String.valueOf(text));
    }

    public static StringBuilder start(String text) {
        return of(text);
    }

    public static StringBuilder startWith(String text) {
        return of(text);
    }

    public static StringBuilder startBuilder(String text) {
        return of(text);
    }

    public static StringBuilder builderOf(String text) {
        return of(text);
    }

    public static StringBuilder newBuilder(String text) {
        return of(text);
    }

    public static StringBuilder fromString(String text) {
        return of(text);
    }

    /** A null text becomes "null", as string concatenation writes it. */
    public static String normalize(String text) {
        return String.valueOf(text);
    }

    public static String compose(String first, int number, String last) {
        return first + number + last;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String buildPrefix(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The prefix goes before the collected text, e.g. "Missing required properties:" + " name". */
    public static String concat(StringBuilder collected, String prefix) {
        return prefix + collected;
    }

    public static String withPrefix(StringBuilder collected, String prefix) {
        return prefix + collected;
    }

    public static String appendParts(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    /** Appends the text, then the number: ("f", 2) gives "f2". */
    public static String build(StringBuilder builder, int number, String text) {
        return builder.append(text).append(number).toString();
    }

    /** Appends the pad, then the number: a pad of "0" before 5 gives "05". */
    public static String padNumber(StringBuilder builder, int number, String pad) {
        return builder.append(pad).append(number).toString();
    }

    public static String appendAndBuild(StringBuilder builder, int number, String pad) {
        return padNumber(builder, number, pad);
    }
}
