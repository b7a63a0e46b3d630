package app.ui.util;

import com.google.android.exoplayer2.ui.AdViewProvider;

import collect.ArrayBackedList;
import collect.DefaultHandler;
import collect.FixedListIterator;

import java.util.List;

public abstract class AdViewProviderUtil {
    /**
     * Always returns the empty list whatever the provider holds; the iterator read has no effect
     * on the result.
     */
    public static List getAdOverlays(AdViewProvider adViewProvider) {
        FixedListIterator emptyIterator = DefaultHandler.EMPTY_ITERATOR;
        return ArrayBackedList.EMPTY;
    }
}
