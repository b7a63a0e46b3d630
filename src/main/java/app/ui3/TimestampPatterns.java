/*
 * Holds two precompiled regexes that split a URL into the part before an &t= or #timestamp= marker
 * and the digits after it.
 */
package app.ui3;


import java.util.regex.Pattern;

public abstract class TimestampPatterns {

    public static final Pattern ampTimestampPattern;
    public static final Pattern hashTimestampPattern;

    static {
        // Group 1 is greedy, so for "a&t=1&t=20" it captures "a&t=1" and group 2 gets "20".
        ampTimestampPattern = Pattern.compile("(.*)&t=(\\d+)");
        hashTimestampPattern = Pattern.compile("(.*)#timestamp=(\\d+)");
    }
}
