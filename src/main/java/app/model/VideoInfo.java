/*
 * Collects the details of one video: title, thumbnail, duration, expiry, a meta key, view count,
 * an extract type, a multimedia flag and a list of FormatInfo downloads. It starts empty apart
 * from expires and is filled in through setters. equals and hashCode cover all nine fields in one
 * order, and the download list is compared element by element through FormatInfo.equals and
 * FormatInfo.hashCode.
 */
package app.model;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;
import strings.StringDecoder;

public final class VideoInfo implements Serializable
{
    private String title;
    private String thumbnail;
    private int duration;
    /**
     * The constructor sets this to one day in seconds, 86400, and setExpires can replace it with
     * any int.
     */
    private int expires;
    private String metaKey;
    private long viewCount;
    private String extractType;
    private boolean multiMedia;
    /**
     * The list is kept by reference: getDownloadInfoList returns the stored list and
     * setDownloadInfoList keeps the caller's own, so edits to it change equals and hashCode.
     */
    private List<FormatInfo> downloadInfoList;

    public VideoInfo()
    {
        // The cast from long keeps the exact value, because 86400 lies well within int range.
        expires = (int)TimeUnit.DAYS.toSeconds(1L);
    }

    public final List getDownloadInfoList()
    {
        return downloadInfoList;
    }

    public final int getDuration()
    {
        return duration;
    }

    public final String getExtractType()
    {
        return extractType;
    }

    public final String getMetaKey()
    {
        return metaKey;
    }

    public final String getThumbnail()
    {
        return thumbnail;
    }

    /**
     * duration, expires, viewCount and multiMedia compare with ==, the strings compare
     * null-safely, and the download list is checked last with List.equals.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof VideoInfo))
            return false;
        VideoInfo other = (VideoInfo)obj;
        String s = title;
        String s1 = other.title;
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        s = thumbnail;
        s1 = other.thumbnail;
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        if(duration != other.duration || expires != other.expires)
            return false;
        s = metaKey;
        s1 = other.metaKey;
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        if(viewCount != other.viewCount)
            return false;
        s = extractType;
        s1 = other.extractType;
        if(s != null ? !s.equals(s1) : s1 != null)
            return false;
        if(multiMedia != other.multiMedia)
            return false;
        List list = downloadInfoList;
        List list1 = other.downloadInfoList;
        if(list != null)
            return list.equals(list1);
        return list1 == null;
    }

    public final String getTitle()
    {
        return title;
    }

    public final boolean isMultiMedia()
    {
        return multiMedia;
    }

    public final void setDownloadInfoList(List list)
    {
        downloadInfoList = list;
    }

    /**
     * Uses 1231 for a true multiMedia and 1237 for false, the same values Boolean.hashCode gives,
     * and folds the high and low halves of viewCount together with XOR.
     */
    @Override
    public final int hashCode()
    {
        int i;
        if(title == null)
            i = 0;
        else
            i = title.hashCode();
        i += 31;
        i = ((i * 31 + (thumbnail == null ? 0 : thumbnail.hashCode())) * 31 + duration) * 31 + expires;
        i = i * 31 + (metaKey == null ? 0 : metaKey.hashCode());
        i = ((i * 31 + (int)(viewCount ^ viewCount >>> 32)) * 31 + (extractType == null ? 0 : extractType.hashCode())) * 31 + (multiMedia ? 1231 : 1237);
        return i * 31 + (downloadInfoList != null ? downloadInfoList.hashCode() : 0);
    }

    public final void setDuration(int i)
    {
        duration = i;
    }

    public final void setExpires(int i)
    {
        expires = i;
    }

    public final void setExtractType(String s)
    {
        extractType = s;
    }

    public final void setMetaKey(String s)
    {
        metaKey = s;
    }

    /**
     * This setter only ever assigns true, so a VideoInfo starts with multiMedia false and, once
     * set, has no way to clear it.
     */
    public final void setMultiMedia()
    {
        multiMedia = true;
    }

    public final void setThumbnail(String s)
    {
        thumbnail = s;
    }

    public final void setTitle(String s)
    {
        title = s;
    }

    @Override
    public final String toString()
    {
        String as[] = StringDecoder.table;
        // Places all nine field values, in equals order, between decoded text fragments.
        return StringDecoder.decode(-2691893705510004L, as) + title + StringDecoder.decode(-2691966719954036L, as) + thumbnail + StringDecoder.decode(-2692022554528884L, as) + duration + StringDecoder.decode(-2692074094136436L, as) + expires + StringDecoder.decode(-2692121338776692L, as) + metaKey + StringDecoder.decode(-2692168583416948L, as) + viewCount + StringDecoder.decode(-2692224417991796L, as) + extractType + StringDecoder.decode(-2692288842501236L, as) + multiMedia + StringDecoder.decode(-2692348972043380L, as) + downloadInfoList + StringDecoder.decode(-2692434871389300L, as);
    }

    /**
     * This fixed id lets serialized VideoInfo data load across builds, and changing it stops
     * earlier data from loading.
     */
    private static final long serialVersionUID = -5919173235661947305L;
}
