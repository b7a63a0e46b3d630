/*
 * Input filter that rewrites typed text, replacing each of ten reserved characters with an
 * underscore. The mode only chooses which decoded suffix and fallback constants are used.
 */
package app.ui3;

import android.text.InputFilter;
import android.text.Spanned;

import strings.StringDecoder;

final public class FileNameFilter implements InputFilter {
    public final int mode;

    public FileNameFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dst, int dstStart, int dstEnd) {
        switch (mode) {
            case 0:
                // The loop bound of 10 matches the array length; the last entry, 127, is the DEL
                // control character.
                char[] chars = {'|', '\\', '?', '*', '<', '\"', ':', '>', '/', 127};
                // The decoded suffix is appended before replacement, so its characters are
                // filtered too.
                String s = new StringBuilder().append(source).append(StringDecoder.decode(-1716463682915444L, StringDecoder.keys)).toString();
                for (int i = 0; i < 10; i++) {
                    s = s.replace(chars[i], '_');
                }
                // An empty result is replaced by a decoded fallback constant.
                return s.isEmpty() ? StringDecoder.decode(-1716467977882740L, StringDecoder.keys) : s;
            // Any mode other than 0 runs the same steps with its own decoded suffix and fallback.
            default:
                char[] chars2 = {'|', '\\', '?', '*', '<', '\"', ':', '>', '/', 127};
                String s2 = new StringBuilder().append(source).append(StringDecoder.decode(-1894623221320820L, StringDecoder.keys)).toString();
                for (int i2 = 0; i2 < 10; i2++) {
                    s2 = s2.replace(chars2[i2], '_');
                }
                return s2.isEmpty() ? StringDecoder.decode(-1894627516288116L, StringDecoder.keys) : s2;
        }


    }
}
