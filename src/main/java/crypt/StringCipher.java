package crypt;

/**
 * Stand-in for the app's string-hiding helper. It keeps no string table and decodes nothing: each
 * call returns a stable token made from the id it is given (its digits), not text, so a value that
 * is set and read under one id meets.
 */
public final class StringCipher {

    public static final String[] table = {};

    public static String decode(long id, String[] table) {
        return Long.toString(id);
    }
}
