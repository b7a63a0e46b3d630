/*
 * Creates the singleton instance and, at class load, compiles a decoded regular expression; if the
 * pattern fails to compile, class initialization fails.
 */
package url;

import core.BaseHolder;

import java.util.regex.Pattern;

import strings.StringDecoder;

public final class PatternHolder extends BaseHolder {
    public final static PatternHolder INSTANCE = new PatternHolder();

    static {
        String pattern_ = StringDecoder.decode(-3024994189118580L, StringDecoder.keys);
        Pattern.compile(pattern_);
    }
}
