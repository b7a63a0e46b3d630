/*
 * A track entry whose subtitle is shown as approximate and whose duration reports the format's
 * contentLength. It stores three lists passed to its constructor, and prepare checks each of the
 * keys against the format through ErrorLogger.matchesDeepLink.
 */
package app.media2;

import android.content.Context;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import app.util4.ErrorLogger;
import app.extractor.EventBus;
import app.media4.MediaFile;

public final class EstimatedFormatItem extends TrackItem {
    public final List extras;
    public final List keys;
    public final List labels;

    public EstimatedFormatItem(List list, List list2, List list3, String str, int i, Integer num, Integer num2, MediaFile mediaFile, int i2, boolean z) {
        super(str, i, num, num2, mediaFile, i2, z, null);
        this.keys = list;
        this.labels = list2;
        this.extras = list3;
    }

    @Override // app.media2.TrackItem, app.media2.MediaItem2
    public final String getSubtitle() {
        // Prepends the ≈ sign (U+2248) to whatever subtitle the TrackItem base produces, marking
        // the value as approximate.
        return "\u2248" + super.getSubtitle();
    }

    @Override // app.media2.MediaItem2
    public final boolean prepare(Context context, Bundle bundle) {
        MediaFile mediaFile = this.format;
        Iterator it = this.keys.iterator();
        // The loop does not stop at the first match, so every key is tested; z only records
        // whether at least one matched.
        boolean z = false;
        while (it.hasNext()) {
            if (ErrorLogger.matchesDeepLink((String) it.next(), mediaFile)) {
                z = true;
            }
        }
        // With no matching key, including an empty keys list, event 1114 is posted on the shared
        // EventBus and true is returned; any match returns false without posting.
        if (!z) {
            EventBus.instance.post(1114);
            return true;
        }
        return false;
    }

    @Override // app.media2.TrackItem, app.media2.MediaItem2
    public final long getDuration() {
        // Duration is taken directly from the format's contentLength field rather than from the
        // base class.
        return this.format.contentLength;
    }
}
