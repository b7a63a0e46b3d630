/*
 * Rule.RPattern that tests input against a fixed string. Mode 1 checks for a prefix, mode 0 for
 * exact equality, and any other mode for a suffix.
 */
package functional;

import org.apache.commons.codec.language.bm.Rule;

public final class PatternMatcher
implements Rule.RPattern {
    public final int mode;
    public final String pattern;

    public PatternMatcher(String string, int n) {
        this.mode = n;
        this.pattern = string;
    }

    @Override
    public final boolean isMatch(CharSequence charSequence) {
        switch (this.mode) {
            default: {
                return charSequence.toString().endsWith(this.pattern);
            }
            case 1: {
                return charSequence.toString().startsWith(this.pattern);
            }
            case 0: 
        }
        // The input's own equals is called against a String, so only an input that is itself an
        // equal String matches.
        return charSequence.equals(this.pattern);
    }
}
