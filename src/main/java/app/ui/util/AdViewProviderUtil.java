/*
 * Returns an empty immutable list of ad overlays for any provider.
 */
package app.ui.util;

import com.google.android.exoplayer2.ui.AdViewProvider;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.List;

public abstract class AdViewProviderUtil {
    public static List getAdOverlays(AdViewProvider adViewProvider) {
        UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
        return ImmutableList.of();
    }
}
