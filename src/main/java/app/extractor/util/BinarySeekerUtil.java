/*
 * Offers a static hook that takes a timestamp seeker and does nothing with it.
 */
package app.extractor.util;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

public abstract class BinarySeekerUtil {
    public static void disableSeeking(Object timestampSeeker) {
    }
}
