/*
 * Offers URL helpers: resolving a relative URL, pulling the scheme or authority out with
 * URL_PATTERN, form-decoding or encoding one component, and normalizeUrl. normalizeUrl rebuilds a
 * URL with its path segments, query pairs and fragment percent-escaped. appendEscaped does that
 * escaping: SAFE_CHARS pass through, backslashes become slashes, and valid %XX triples are kept.
 * Other runs of characters are encoded with ENCODING_CHARSET as %XX bytes. All constants are set
 * once in the static block.
 */
package app.media3;

import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import java.io.CharArrayWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.BitSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class UrlUtils {
    public static final Charset ENCODING_CHARSET;
    public static final BitSet SAFE_CHARS;
    public static final Pattern URL_PATTERN;

    /**
     * A malformed base or a result that cannot be resolved gives null rather than an exception.
     */
    public static String resolveUrl(String str, String str2) {
        try {
            return new URL(new URL(str), str2).toString();
        } catch (MalformedURLException unused) {
            return null;
        }
    }

    /**
     * Null, or a string that does not match the whole pattern, gives null; otherwise group 2 is
     * returned.
     */
    public static String extractScheme(String str) {
        if (str != null) {
            Matcher matcher = URL_PATTERN.matcher(str);
            if (matcher.matches()) {
                return matcher.group(2);
            }
        }
        return null;
    }

    /**
     * Returns group 4 of a full match, or null when the pattern does not match.
     */
    public static String extractAuthority(String str) {
        Matcher matcher = URL_PATTERN.matcher(str);
        if (matcher.matches()) {
            return matcher.group(4);
        }
        return null;
    }

    /**
     * Input that StringUtils.isEmpty accepts returns a fixed string without decoding; an
     * unsupported encoding name gives null.
     */
    public static String decodeComponent(String str) {
        if (StringUtils.isEmpty(str)) {
            return decode(-378924967595124L, table);
        }
        try {
            return URLDecoder.decode(str, decode(-378929262562420L, table));
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    /**
     * Input that StringUtils.isEmpty accepts is returned as it is.
     */
    public static String encodeComponent(String str) {
        if (StringUtils.isNotEmpty(str)) {
            try {
                str = URLEncoder.encode(str, decode(-378955032366196L, table));
            } catch (UnsupportedEncodingException unused) {
                str = null;
            }
        }
        return str;
    }

    /**
     * Appends str from index i up to i2, exclusive, to sb in escaped form. Branches move i to the
     * last character they consumed, so the shared i++ at the end lands on the next unread
     * character.
     */
    public static void appendEscaped(StringBuilder sb, int i, int i2, String str) {
        while (i < i2) {
            char charAt = str.charAt(i);
            BitSet bitSet = SAFE_CHARS;
            if (bitSet.get(charAt)) {
                sb.append(charAt);
            } else if (charAt == '\\') {
                sb.append('/');
            } else if (charAt != '%') {
                // Gathers the run up to the next '%' or safe character and encodes it in one go,
                // so a multi-byte character yields all its bytes. Each byte is written as '%' and
                // two characters picked from fixed tables by its high and low four bits; for byte
                // 0x20 the indices are 2 and 0.
                CharArrayWriter charArrayWriter = new CharArrayWriter();
                int i3 = i;
                while (true) {
                    if (i3 >= i2) {
                        break;
                    }
                    char charAt2 = str.charAt(i3);
                    if (charAt2 == '%' || bitSet.get(charAt2)) {
                        break;
                    }
                    charArrayWriter.write(charAt2);
                    i3++;
                }
                charArrayWriter.flush();
                byte[] bytes = charArrayWriter.toString().getBytes(ENCODING_CHARSET);
                for (byte b2 : bytes) {
                    sb.append('%');
                    sb.append(decode(-379023751842932L, table).charAt((b2 >> 4) & 15));
                    sb.append(decode(-379096766286964L, table).charAt(b2 & 15));
                }
                // Example: a run from 5 with i3 = 8 sets i to 7, and the i++ below makes it 8, the
                // first character after the run.
                i += (i3 - i) - 1;
            } else {
                int i4 = i + 1;
                // A '%' that is not followed by two characters within the range is escaped like
                // any other character.
                int i5 = i + 2;
                // Positions outside the range read as a space, which Character.digit rejects, so
                // the '%' takes the escaped branch.
                char charAt3 = i5 < i2 ? str.charAt(i4) : ' ';
                char charAt4 = i5 < i2 ? str.charAt(i5) : ' ';
                // Example: '%2F' is kept as three characters and i moves to 'F' so i++ skips it;
                // '%G1' appends a fixed escape for the '%' alone and continues at 'G'.
                if (Character.digit(charAt3, 16) == -1 || Character.digit(charAt4, 16) == -1) {
                    sb.append(decode(-379006571973748L, table));
                } else {
                    sb.append('%');
                    sb.append(charAt3);
                    sb.append(charAt4);
                    i = i5;
                }
            }
            i++;
        }
    }

    /**
     * Splits the URL into scheme part, host, path segments, query pairs and fragment, escapes each
     * piece with appendEscaped and keeps the separators. Empty input is returned unchanged.
     */
    public static String normalizeUrl(String str) {
        int i;
        if (StringUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        // Without the separator, a fixed prefix is written and a leading two-character marker is
        // skipped. With it, the text through the separator's three characters is copied as it is.
        int indexOf = str.indexOf(decode(-379169780730996L, table));
        if (indexOf < 0) {
            sb.append(decode(-379186960600180L, table));
            indexOf = str.startsWith(decode(-379221320338548L, table)) ? 2 : 0;
        } else {
            indexOf += 3;
            sb.append(str, 0, indexOf);
        }
        // The host ends at whichever of '/' and '?' comes first after it, or at the end of the
        // string.
        int indexOf2 = str.indexOf('/', indexOf);
        int indexOfQuery = str.indexOf('?', indexOf);
        if (indexOfQuery >= 0 && (indexOf2 < 0 || indexOfQuery < indexOf2)) {
            indexOf2 = indexOfQuery;
        }
        if (indexOf2 < 0) {
            indexOf2 = str.length();
        }
        sb.append(str, indexOf, indexOf2);
        // i2 points just past the host terminator; when the host runs to the end, i2 is length + 1
        // and nothing more is written.
        int i2 = indexOf2 + 1;
        if (i2 <= str.length()) {
            int indexOf3 = str.indexOf('#', i2);
            if (indexOf3 < 0) {
                indexOf3 = str.length();
            }
            // The query start is searched over the whole string. A '?' after the '#', or none at
            // all, makes the path run up to the fragment start.
            int indexOf4 = str.indexOf('?');
            if (indexOf4 > indexOf3 || indexOf4 < 0) {
                indexOf4 = indexOf3;
            }
            while (i2 <= indexOf4) {
                int indexOf5 = str.indexOf('/', i2);
                if (indexOf5 < 0 || indexOf5 > indexOf4) {
                    indexOf5 = indexOf4;
                }
                sb.append('/');
                appendEscaped(sb, i2, indexOf5, str);
                i2 = indexOf5 + 1;
            }
            int i3 = indexOf4 + 1;
            // Pairs are split on '&' up to the fragment; the first gets '?' and later ones '&'.
            // Because '=' is searched past the pair's end and then clamped, a pair without its own
            // '=' becomes key plus an empty '=' value when a later '=' exists. Example: "?a&b=c"
            // gives "?a=&b=c".
            while (i3 < indexOf3) {
                int indexOf6 = str.indexOf('&', i3);
                if (indexOf6 < 0 || indexOf6 > indexOf3) {
                    indexOf6 = indexOf3;
                }
                int indexOf7 = str.indexOf('=', i3);
                if (indexOf7 > indexOf6) {
                    indexOf7 = indexOf6;
                }
                if (i3 != indexOf4 + 1) {
                    sb.append('&');
                } else {
                    sb.append('?');
                }
                if (indexOf7 >= 0) {
                    appendEscaped(sb, i3, indexOf7, str);
                    sb.append('=');
                    indexOf7++;
                    i = indexOf6;
                } else {
                    i = indexOf6;
                    indexOf7 = i3;
                }
                appendEscaped(sb, indexOf7, i, str);
                i3 = indexOf6 + 1;
            }
            // The fragment is escaped as one piece, so its '&' characters are percent-escaped like
            // any other unsafe character.
            if (indexOf3 < str.length()) {
                sb.append('#');
                appendEscaped(sb, indexOf3 + 1, str.length(), str);
            }
        }
        return sb.toString();
    }

    /**
     * Raw forms keep existing escapes intact; a fixed separator and the raw query are added only
     * when a query exists.
     */
    public static String getRequestUri(URI uri) {
        if (uri.getRawQuery() == null) {
            return uri.getRawPath();
        }
        return uri.getRawPath() + decode(-379234205240436L, table) + uri.getRawQuery();
    }

    static {
        URL_PATTERN = Pattern.compile(decode(-379272859946100L, table));
        Charset forName = Charset.forName(decode(-379251385109620L, table));
        ENCODING_CHARSET = forName;
        // The characters appendEscaped copies unchanged: ASCII letters, digits and + - _ . * ( ) /
        // :. Anything else, '%' included, goes through an escaping branch.
        SAFE_CHARS = new BitSet(256);
        BitSet bitSet = SAFE_CHARS;
        for (char c = 'a'; c <= 'z'; c = (char) (c + 1)) {
            bitSet.set(c);
        }
        for (char c2 = 'A'; c2 <= 'Z'; c2 = (char) (c2 + 1)) {
            bitSet.set(c2);
        }
        for (char c3 = '0'; c3 <= '9'; c3 = (char) (c3 + 1)) {
            bitSet.set(c3);
        }
        bitSet.set('+');
        bitSet.set('-');
        bitSet.set('_');
        bitSet.set('.');
        bitSet.set('*');
        bitSet.set('(');
        bitSet.set(')');
        bitSet.set('/');
        bitSet.set(':');
    }
}
