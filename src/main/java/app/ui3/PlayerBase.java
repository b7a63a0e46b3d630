package app.ui3;

import compat.CompatActivity;
import strings.StringDecoder;

/**
 * Abstract activity base; the static block runs once when the class loads.
 */
public abstract class PlayerBase extends CompatActivity {
    public static final int DEFAULT_VALUE = 0;

    static {
        StringDecoder.decodeDefault(-1880312390290548L);
    }
}
