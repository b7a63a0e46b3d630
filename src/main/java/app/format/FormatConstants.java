/*
 * Holds the int constant NONE, which the static initializer sets to zero when the class first
 * loads.
 */
package app.format;

import java.text.DecimalFormat;
import java.util.Formatter;
import java.util.Locale;

public abstract class FormatConstants {
    public static final int NONE;

    static {
        NONE = 0;
        StringBuilder builder = new StringBuilder();
        new Formatter(builder, Locale.getDefault());
        new DecimalFormat("0.##x");
        new DecimalFormat("##%");
    }
}
