package ss;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the NewPipe extractor's utilities (not served here): reading a count as the
 * site writes it, such as 1,234 or 1.2M.
 */
public final class f_2 {
    private static final Pattern COUNT = Pattern.compile("(\\d[\\d.,]*)\\s*([KkMmBb]?)(?![A-Za-z])");

    private f_2() {
    }

    /**
     * The count that the text starts with: a K, M or B right after it (not a word) multiplies it by a thousand, a
     * million or a billion (its comma is then a decimal point); without one, commas and points
     * only separate thousands. Throws NumberFormatException when the text holds no number.
     */
    public static long m(String text) {
        Matcher matcher = COUNT.matcher(text);
        if (!matcher.find()) {
            throw new NumberFormatException(text);
        }
        String number = matcher.group(1);
        String suffix = matcher.group(2).toUpperCase();
        if (suffix.isEmpty()) {
            return Long.parseLong(number.replace(",", "").replace(".", ""));
        }
        long multiplier = suffix.equals("K") ? 1_000L : suffix.equals("M") ? 1_000_000L : 1_000_000_000L;
        return (long) (Double.parseDouble(number.replace(',', '.')) * multiplier);
    }
}
