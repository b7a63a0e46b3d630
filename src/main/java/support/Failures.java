package support;

import java.util.Iterator;

/**
 * Builds the failure that a loop over registered elements ends in.
 */
public final class Failures {
    private Failures() {
    }

    /** The failure for the iterator's next element. */
    public static RuntimeException fromIterator(Iterator iterator) {
        return new IllegalStateException(String.valueOf(iterator.next()));
    }
}
