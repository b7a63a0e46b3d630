/*
 * A list row for one MediaFile, optionally tied to the VideoInfo it came from. Its id is derived
 * from title3, and the byte count it shows is estimated from the VideoInfo's streams when they
 * exist.
 */
package app.media2;

import android.content.Context;
import android.os.Bundle;

import app.formats.ActivityHelper;
import app.media3.MediaUrlChecks;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import app.util4.ErrorLogger;
import app.text.StringPool;

public class TrackItem extends MediaItem2 {
    public VideoInfo sourceItem;
    /**
     * Holds the format's path as it was at construction; copyFrom and later changes to the format
     * do not update it.
     */
    public String codecTag;
    public String title3;
	public final int mediaType;
	public final int iconRes;
    public boolean isPlayable;
     public         TrackItem(String title3, int kindId, Integer maxValue, Integer minValue, MediaFile format, int iconId,boolean isPlayable,VideoInfo sourceItem) {
        super(FragmentUtils.toId(title3), format);
        this.title3 = title3;
        this.mediaType=kindId;
        this.iconRes = iconId;
        this.isPlayable = isPlayable;
         this.sourceItem = (VideoInfo)sourceItem;
        this.codecTag = format.path;
    }


    /**
     * Copies title3, format, title and sourceItem from the second item into the first when the
     * second is non-null. mediaType, iconRes, isPlayable and codecTag keep the target's values.
     */
    public static void copyFrom(TrackItem paramTrackItem1, TrackItem paramTrackItem2, boolean paramBoolean) {
        if (paramTrackItem2 != null) {
            paramTrackItem1.title3 = paramTrackItem2.title3;
            paramTrackItem1.format = paramTrackItem2.format;
            paramTrackItem1.title = paramTrackItem2.title;
            paramTrackItem1.sourceItem = paramTrackItem2.sourceItem;
        }
    }

    @Override
    public boolean prepare(Context paramContext, Bundle paramBundle) {
        return !ErrorLogger.matchesDeepLink(this.title3, this.format);
    }

    @Override
    public String getSubtitle() {
        // A media URL is checked first. Otherwise the value from getDuration is treated as a byte
        // count: it is shown through formatBytes when positive and as a pooled placeholder
        // otherwise.
        if (MediaUrlChecks.isMediaUrl(this.format.url)) {
            return StringPool.decode(-2374216449461364L, StringPool.table);
        }
        if (this.getDuration() <= 0L) {
            return StringPool.decode(-2374220744428660L, StringPool.table);
        }
        return NumberFormats.formatBytes(this.getDuration());
    }

    @Override
    public long getDuration() {
        MediaFile source = this.format;
        long fileLength = (long) source.contentLength;
        VideoInfo video = this.sourceItem;
        // Without a VideoInfo or its streams, the result is the format's contentLength; otherwise
        // ActivityHelper.estimateSize works it out from the stream list.
        if (( (video!=null )?video.streams:null) == null) return fileLength;
        return  ActivityHelper.estimateSize( video.streams,source);
    }
}
