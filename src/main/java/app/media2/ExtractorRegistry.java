package app.media2;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import app.media4.MediaFile;
import app.util4.ErrorLogger;

/**
 * A format row of a media page: one file that the page's video can be had as, titled by its media
 * id, with the group or the source items that it was listed under and the video's thumbnail.
 */
public final class ExtractorRegistry extends MediaItem2 {
    public final Object group;
    public final String thumbnailUrl;

    public ExtractorRegistry(List sources, MediaFile format, String mediaId) {
        super(mediaId, format);
        this.group = sources;
        this.thumbnailUrl = null;
    }

    /** ItemMapper's entry: one file of the group, with the video's thumbnail. */
    public ExtractorRegistry(TrackGroupItem group, String thumbnailUrl, MediaFile format, String mediaId) {
        super(mediaId, format);
        this.group = group;
        this.thumbnailUrl = thumbnailUrl;
    }

    /** As a TrackItem: a format that a deep link claims is not opened here. */
    @Override
    public boolean prepare(Context context, Bundle bundle) {
        return !ErrorLogger.matchesDeepLink(this.title, this.format);
    }

    /** The file's size, when it is known. */
    @Override
    public String getSubtitle() {
        return getDuration() > 0L ? NumberFormats.formatBytes(getDuration()) : null;
    }

    @Override
    public long getDuration() {
        return this.format.contentLength;
    }
}
