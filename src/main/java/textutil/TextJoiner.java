package textutil;

/**
 * Joins parts onto a builder in the order given and returns the whole text.
 */
public final class TextJoiner {
    public static String joinParts(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
