package app.feature;

import strings.StringDecoder;

public final class Label {
    public String label;

    // Decoded on class load; the result is not kept.
    static {
        StringDecoder.decode(-3033747332467828L);
    }
}
