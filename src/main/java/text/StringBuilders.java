package text;

/**
 * Starts a StringBuilder with a first piece, for the callers that build a string in one chain.
 */
public final class StringBuilders {

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
