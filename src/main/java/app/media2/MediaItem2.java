/*
 * Abstract list row for one media choice: a title, a MediaFile format and an available flag that
 * starts true, created with view type 1. Subclasses supply prepare, the subtitle and the duration
 * that MediaItemViewHolder shows and colours.
 */
package app.media2;

import android.content.Context;
import android.os.Bundle;

import app.media4.MediaFile;

public abstract class MediaItem2 extends ListItem {
    public String title;
    public boolean available;
    public MediaFile format;

    public MediaItem2(String title, MediaFile format) {
        super(1);
        this.format = format;
        this.title = title;
        this.available = true;
    }

    public abstract boolean prepare(Context context, Bundle bundle);

    public abstract String getSubtitle();

    public abstract long getDuration();
}
