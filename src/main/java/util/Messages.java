package util;

/**
 * Starts a message from its parts, for the caller to append more.
 */
public final class Messages {
    public static StringBuilder build(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
