package app.util;

import android.util.Pair;

/**
 * Two values handed out together, read back as first and second (AppServices.repositories).
 */
public final class ValuePair extends Pair<Object, Object> {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
