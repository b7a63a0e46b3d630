/*
 * Holds DEFAULT_MODE, set to 0, and runs StringDecoder.init when the class loads.
 */
package app.preview;

import strings.StringDecoder;

public abstract class PreviewConstants {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        StringDecoder.init(-2229939908054132L);
    }
}
