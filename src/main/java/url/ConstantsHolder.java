/*
 * Holds a singleton and a fixed list of five decoded strings, both built once in the static
 * initializer when the class is first initialized.
 */
package url;

import app.layout.Preferences;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import strings.StringDecoder;

public final class ConstantsHolder extends Preferences {
    public static final ConstantsHolder INSTANCE;
    public static final List values;

    static {
        String[] items = new String[5];
        String[] keys = StringDecoder.keys;
        String pattern_ = StringDecoder.decode(-3031479589735540L, keys);
        // Compiling at class load means an invalid pattern throws here, and the class then fails
        // to initialize.
        Pattern.compile(pattern_);
        INSTANCE = new ConstantsHolder();
        items[0] = StringDecoder.decode(-3031569784048756L, keys);
        items[1] = StringDecoder.decode(-3031599848819828L, keys);
        items[2] = StringDecoder.decode(-3031634208558196L, keys);
        items[3] = StringDecoder.decode(-3031664273329268L, keys);
        items[4] = StringDecoder.decode(-3031677158231156L, keys);
        // Arrays.asList returns a fixed-size list backed by items, so add and remove throw.
        values = Arrays.asList(items);

    }

    public ConstantsHolder() {
    }

}
