package strings;

/**
 * Stand-in for the app's string-hiding helper. It keeps no string table and decodes nothing: each
 * call returns a stable token made from the id it is given (its digits), not text, so a value that
 * is set and read under one id meets.
 */
public final class StringPool {

    public static final String[] table = {};
    public static final String[] TABLE = table;

    public static String decode(long id, String[] table) {
        return Long.toString(id);
    }

    public static String get(long id, String[] table) {
        return Long.toString(id);
    }

    public static String lookup(long id) {
        return Long.toString(id);
    }
}
