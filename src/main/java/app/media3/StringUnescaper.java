/*
 * Replaces backslash escapes in a string with the characters they stand for. Unescaped runs
 * between escapes are copied into a builder that is created only at the first escape, so a string
 * without escapes comes back as the same object. Hex digits take their value from their position
 * in HEX_UPPER and HEX_LOWER, both loaded from the string table.
 */
package app.media3;

import strings.StringDecoder;

public abstract class StringUnescaper {
    public static final char[] HEX_UPPER; public static final char[] HEX_LOWER;
    static { String[] T = StringDecoder.STRINGS; HEX_UPPER = StringDecoder.decode(-565240648895604L, T).toCharArray(); HEX_LOWER = StringDecoder.decode(-565313663339636L, T).toCharArray(); }
    public static String unescape(String s) {
        if (s == null) return null;
        // i marks the start of the next unescaped run, f the last index consumed by the current
        // escape, and cp the character to emit (-1 for none).
        StringBuilder r = null; int n = s.length(), cp = -1, i = 0, f = 0;
        for (int j = 0; j < n; ++j) { char c = s.charAt(j);
            // A backslash at the very end has no following character and is copied as is.
            if (c == '\\' && j + 1 < n) {
                cp = -1; char c1 = s.charAt(j + 1);
                if (c == '\\') {
                    // '\uFFFF' marks an escape that is not a plain punctuation character
                    char bc = '\uFFFF';
                    switch (c1) {
                        case ':': case ';': case '<': case '=': case '>': case '?': case '@':
                        case ' ': case '!': case '"': case '#': case '$': case '%': case '&': case '\'':
                        case '(': case ')': case '*': case '+': case ',': case '-': case '.': case '/': bc = c1; f = j + 1; break;
                        default: break;
                    }
                    if (bc != '\uFFFF') { cp = bc; }
                    else {
                        if ((c1 >= '0' && c1 <= '9') || (c1 >= 'A' && c1 <= 'F') || (c1 >= 'a' && c1 <= 'f')) {
                            // Reads up to six hex digits: "\41 B" reads 41, consumes the space and
                            // yields "AB".
                            for (f = j + 2; f < j + 7 && f < n; ++f) { char ch = s.charAt(f); if (!((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F') || (ch >= 'a' && ch <= 'f'))) break; }
                            cp = 0;
                            // Each digit's value is its index in the tables, so both must list the
                            // sixteen digits in the same ascending order.
                            for (int k = j + 1; k < f; ++k) { char h = s.charAt(k); int v = -1; for (int x = 0; x < HEX_UPPER.length; x++) if (h == HEX_UPPER[x] || h == HEX_LOWER[x]) { v = x; break; } cp = cp * 16 + v; }
                            // a single space right after a hex escape belongs to the escape
                            if (f >= n || s.charAt(f) != ' ') --f;
                        } else if (c1 == '\n' || c1 == '\r' || c1 == '\f') { cp = -1; f = j + 1; }
                        else { cp = c1; f = j + 1; }
                    }
                    // Sized a little above the input; an escape never produces more characters
                    // than it consumes.
                    if (r == null) r = new StringBuilder(n + 5);
                    if (j - i > 0) r.append(s, i, j);
                    i = f + 1;
                    // Code points above 0xFFFF become a surrogate pair; cp of -1 after a
                    // line-break escape appends nothing.
                    if (cp > 0xFFFF) r.append(Character.toChars(cp)); else if (cp >= 0) r.append((char) cp);
                    // Resumes after the consumed escape; the loop's ++j moves to the next
                    // unescaped character.
                    j = f;
                }
            }
        }
        // No escape was seen, so the original string is returned.
        if (r == null) return s;
        if (n - i > 0) r.append(s, i, n);
        return r.toString();
    }
}
