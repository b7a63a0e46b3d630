/*
 * Turns a byte array into one string by formatting each byte, in order, with a decoded pattern
 * through a single Formatter.
 */
package app.extractor;

import java.util.Formatter;

import strings.StringDecoder;

public abstract class HexUtils {
    public static final int defaultValue = 0;

    static {
        StringDecoder.init(-2842466668973172L);
        StringDecoder.init(-2842492438776948L);
    }

    /**
     * An empty array yields an empty string, and the Formatter is closed once its text is taken.
     */
    public static String toHex(byte[] bArr) {
        Formatter formatter = new Formatter();
        for (byte b : bArr) {
            formatter.format(StringDecoder.decode(-2842273395444852L, StringDecoder.keys), Byte.valueOf(b));
        }
        String formatter2 = formatter.toString();
        formatter.close();
        return formatter2;
    }
}
