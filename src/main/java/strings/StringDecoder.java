package strings;

/**
 * Stand-in for the app's string-hiding helper. It keeps no string table and decodes nothing: every
 * decode-style call returns a stable token made from the id it is given (its digits), not text, so
 * a value that is set and read under one id meets. The arrays are the empty tables that callers
 * hand back in.
 */
public final class StringDecoder {

    public static final String[] table = {};
    public static final String[] keys = table;
    public static final String[] TABLE = table;
    public static final String[] KEYS = table;
    public static final String[] STRINGS = table;
    public static final String[] keyTable = table;
    public static final String[] extraKeys = table;
    public static final String[] cache = table;
    public static final String[] data = table;
    public static final String[] pool = table;
    public static final String[] key = table;
    public static final String[] b = table;

    public static String decode(long id) {
        return Long.toString(id);
    }

    public static String decode(long id, String[] table) {
        return decode(id);
    }

    public static String decodeCached(long id, String[] cache) {
        return decode(id);
    }

    public static String decodeWith(long id, String[] key) {
        return decode(id);
    }

    public static String b(long id, String[] table) {
        return decode(id);
    }

    public static String lookup(long id, String[] table) {
        return decode(id);
    }

    public static String lookup(long id) {
        return decode(id);
    }

    public static String resolve(long id) {
        return decode(id);
    }

    public static String decodeConstant(long id) {
        return decode(id);
    }

    public static String decodeDefault(long id) {
        return decode(id);
    }

    public static String c(long id) {
        return decode(id);
    }

    public static String load(long id) {
        return decode(id);
    }

    public static String preload(long id) {
        return decode(id);
    }

    public static String init(long id) {
        return decode(id);
    }

    public static String warm(long id) {
        return decode(id);
    }

    public static String prefetch(long id) {
        return decode(id);
    }

    public static String prepare(long id) {
        return decode(id);
    }

    public static String touch(long id) {
        return decode(id);
    }
}
