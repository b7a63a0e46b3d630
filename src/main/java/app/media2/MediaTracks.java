/*
 * Builds list rows for a video's streams. mapTracks orders the streams through buildTrackList
 * (audio, then video, then other file types) and maps each through a caller's transform.
 * getCodecInfo derives a kind, icon and label per codec and records results in two shared static
 * maps keyed by that label. getSource reads sourceCache, so it returns a real stream only after
 * getCodecInfo has stored one under the same label; otherwise it builds a placeholder.
 * applyBitrates fills in estimated sizes for audio streams, editing the VideoInfo's MediaFile
 * objects in place.
 */
package app.media2;

import android.text.TextUtils;

import com.rennolix.mp4mp3.videodownloader.R;

import app.config.Defaults;
import app.formats.ActivityHelper;
import app.media.mime.MediaKind;
import app.media.mime.MediaTypes;
import app.media3.Transform;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import app.parse.JsonParser;
import app.ui3.AppContext;
import app.response.Codec;
import app.text.StringPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class  MediaTracks {

    /**
     * Holds the latest StreamOption passed to getCodecInfo for each quality label; every call
     * overwrites the entry.
     */
    public static final LinkedHashMap<String, StreamOption > sourceCache = new LinkedHashMap<>();
    /**
     * Holds a CodecInfo per quality label; the first one stored for a label is what later
     * getCodecInfo calls return.
     */
    public static final LinkedHashMap<String, CodecInfo > infoCache = new LinkedHashMap<>();

    /**
     * Returns an empty list when the VideoInfo has no streams. Otherwise it returns one
     * transformed element per track from buildTrackList, in that order, with codecFilter passed as
     * its filter argument.
     */
    public static final List    mapTracks(VideoInfo info, String codecFilter, Transform transform) {
        if(info.streams == null){
            return Collections.emptyList();
        }
        List<MediaFile> files = buildTrackList(info.duration, codecFilter, info.streams);
        List list = new ArrayList<>(files.size());

        for (MediaFile file : files) {

            Object apply = transform.invoke(file);
            list.add(apply);
        }
        return list;
    }

    public static final EstimatedFormatItem buildRow(StreamOption option, List tracks, List relatedTracks, List extraTracks, float scale) {
        CodecInfo codecInfo = getCodecInfo(option);
        MediaFile source = option.source;
        // The product is truncated to a long and stored on the option's own MediaFile, so every
        // holder of that MediaFile sees it; ratio 2.5 and scale 1000 give 2500.
        source.contentLength = (long) (option.ratio * scale);
        String title = StringPool.decode(-2393187320007796L, StringPool.table);
        // The final flag is whether FragmentUtils.tagSet contains the source path, with a pooled
        // fallback string used for a null path.
        return new EstimatedFormatItem(extraTracks, tracks, relatedTracks, title, codecInfo.kind, codecInfo.maxValue, codecInfo.minValue, source, codecInfo.iconRes, FragmentUtils.containsTag(FragmentUtils.tagSet, source.path == null? StringPool.decode(-2368121890868340L, StringPool.table):source.path));
    }

    /**
     * Finds a StreamOption for the format's path through getSource, which may build a placeholder;
     * getCodecInfo then records that option in sourceCache. The row still carries the given
     * format, not the option's MediaFile. Its title is the VideoInfo's thumbnailUrl, or a pooled
     * fallback when sourceItem or that field is null.
     */
    public static final  TrackItem createTrackItem(MediaFile    format, VideoInfo sourceItem) {
        CodecInfo getCodeInfo= getCodecInfo(MediaTracks.getSource(format.path));

        String requireTitle = null;
        if (sourceItem !=null ) {
            requireTitle = sourceItem.thumbnailUrl;
        }
        return  new TrackItem(requireTitle == null? StringPool.decode(-2393191614975092L, StringPool.table) : requireTitle, getCodeInfo.kind, getCodeInfo.maxValue, getCodeInfo.minValue, (MediaFile)format, getCodeInfo.iconRes, FragmentUtils.containsTag(FragmentUtils.tagSet, format.path == null? StringPool.decode(-2368121890868340L, StringPool.table):format.path), (VideoInfo) sourceItem);
    }


    /**
     * Works like createTrackItem, except that both the codec data and the MediaFile come from the
     * given option.
     */
    public static final  TrackItem createItemForSource(StreamOption option, VideoInfo sourceItem) {
        CodecInfo codecInfo=getCodecInfo(option);
        String requireTitle = null;
        if (sourceItem !=null ) {
            requireTitle = sourceItem.thumbnailUrl;
        }
        return  new TrackItem(requireTitle == null? StringPool.decode(-2393195909942388L, StringPool.table) : requireTitle, codecInfo.kind, codecInfo.maxValue, codecInfo.minValue, option.source, codecInfo.iconRes, FragmentUtils.containsTag(FragmentUtils.tagSet, option.source.path == null? StringPool.decode(-2368121890868340L, StringPool.table):option.source.path), (VideoInfo) sourceItem);
    }

    /**
     * Because resolveCodec never returns null, any non-null label yields a key; labels that no
     * lookup recognises fall back to MP3_70K and share its key.
     */
    public static final String toCacheKey(String formatLabel) {
        return (formatLabel == null) ? null : QualityLabels.formatQualityLabel(MediaTracks.resolveCodec(formatLabel));
    }


    /**
     * Builds a new CodecInfo and stores the option in sourceCache on every call. When a CodecInfo
     * is already cached for the same label, that one is returned instead, so later min and max
     * values for the label do not show up.
     */
    public static final  CodecInfo getCodecInfo(StreamOption    option) {
        CodecInfo     y;
        Map FORMAT_BITRATE_MAP = QualityLabels.BITRATE_OVERRIDES;
        Codec codec=option.quality;
        String label=QualityLabels.formatQualityLabel(codec);
         sourceCache.put(label, option);
        boolean isAudio=codec.isAudio();
        final MediaFile source3 = (MediaFile)option.source;
        // Kind codes are 1 for audio where isLowBitrateAudio holds and 2 for other audio. Video
        // gets 3 where isLowBitrateMp4 holds and 4 otherwise. Anything else gets -1. The icon
        // below follows the same audio, video or none split.
        final int   bit=isAudio ?  (QualityLabels.isLowBitrateAudio(codec) ? 1 : 2):(QualityLabels.isVideoFormat(codec) ? (QualityLabels.isLowBitrateMp4(codec) ? 3 : 4) : -1);

        y=new CodecInfo(bit, label,
                isAudio ? R.drawable.xf :(QualityLabels.isVideoFormat(codec) ? R.drawable.a4l: 0)
                ,option.minValue,option.maxValue,source3,codec);


        LinkedHashMap cache=infoCache;
        // A label mapped to null makes the method return the new CodecInfo without storing it.
        if (cache.containsKey(label)) {
            CodecInfo cached = (CodecInfo)cache.get(label);
            if (cached != null) {
                y = cached;
            }
        } else {
            cache.put(label, y);
        }
        return y;
    }

    /**
     * Returns the cached option for the path's quality label when there is one. Otherwise it
     * builds a zero-sized placeholder from the resolved codec, with null min and max and
     * Defaults.scale as the last argument; this placeholder is not cached here.
     */
    public static final StreamOption getSource(String formatLabel) {
        String cacheKey =toCacheKey(formatLabel);
        StreamOption  f = (StreamOption)sourceCache.get(cacheKey);
        Codec codec = resolveCodec(formatLabel);
        if (f!=null) {
          return f;
        }

        // placeholder entry for a codec that has no known stream yet
        MediaFile source = new MediaFile();
        source.mediaId = codec.getAlias();
        source.path = codec.getTag();
        source.mimeType = codec.getMime();
        source.contentLength = 0L;
        source.setUrl(null);
        source.width = codec.getQualityId();
        source.height = 0;
        source.fileName = MediaTypes.getExtension(codec.getMime());
        source.headers = null;
        source.updatedAt = 0L;
        source.durationMs = 0L;
        return new StreamOption(source, codec, null, null, Defaults.scale);
    }

    /**
     * Tries an exact codec query first, then a mock codec, then an origin codec for the label, and
     * finally falls back to MP3_70K, so callers never receive null.
     */
    public static final Codec resolveCodec(String formatLabel) {
        Codec codec = Codec.queryCodec(formatLabel);
        if (codec == null) {
            codec = Codec.getMockCodec(formatLabel);
            if (codec == null) {
                codec = Codec.getOriginCodec(formatLabel);
            }
        }
        if (codec == null) {
            codec = Codec.MP3_70K;
        }
        return codec;
    }


    /**
     * Does nothing without a VideoInfo, streams or a positive duration in seconds. The first pass
     * handles a 160K MP3 stream reported as no larger than the 128K one. The second pass gives
     * each stream whose path parses into a codec pair a size taken from its source stream, from
     * its own length or from a per-minute estimate.
     */
    public static final void applyBitrates(VideoInfo sourceItem) {
        if (sourceItem == null || sourceItem.streams == null || sourceItem.duration<=0) return;

        MediaFile s128 = null;
        MediaFile s160 = null;
        // There is no break, so when several streams carry the same tag the last one wins.
        for (MediaFile source : sourceItem.streams) {
            if (Codec.MP3_128K.getTag().equals(source.path)) {
                s128 = source;
            }
            if (Codec.MP3_160K.getTag().equals(source.path)) {
                s160 = source;
            }
        }
        if (s128 != null && s160 != null && ActivityHelper.getSize(s160) <= ActivityHelper.getSize(s128)) {
            // fix media file provider bitrate error
            float duration = (float) TimeUnit.SECONDS.toMinutes(sourceItem.duration);

            // estimated sizes in MB per minute for the common audio formats
            List<MediaFile> estimatedStreams = new LinkedList<>();

            // toMinutes truncates, so 330 seconds gives 5 and anything under 60 seconds gives 0,
            // which makes every estimate below 0.
            MediaFile mp3At50 = new MediaFile();
            mp3At50.mediaId = Codec.MP3_50K.getAlias();
            mp3At50.path = Codec.MP3_50K.getTag();
            mp3At50.mimeType = Codec.MP3_50K.getMime();
            // Each estimate is minutes times a per-minute size in MB times 1,048,576 bytes per MB;
            // 5 minutes at 0.37 gives 1,939,865 bytes.
            mp3At50.contentLength = (long) (duration * 0.37F * 1.048576E06F);
            mp3At50.setUrl(null);
            mp3At50.width = Codec.MP3_50K.getQualityId();
            mp3At50.height = 0;
            mp3At50.fileName = StringPool.decode(-2370956569283700L, StringPool.table);
            mp3At50.headers = null;
            mp3At50.updatedAt = 0L;
            mp3At50.durationMs = 0L;
            estimatedStreams.add(mp3At50);

            MediaFile mp3At70 = new MediaFile();
            mp3At70.mediaId = Codec.MP3_70K.getAlias();
            mp3At70.path = Codec.MP3_70K.getTag();
            mp3At70.mimeType = Codec.MP3_70K.getMime();
            mp3At70.contentLength = (long) (duration * 0.52F * 1.048576E06F);
            mp3At70.setUrl(null);
            mp3At70.width = Codec.MP3_70K.getQualityId();
            mp3At70.height = 0;
            mp3At70.fileName = StringPool.decode(-2370973749152884L, StringPool.table);
            mp3At70.headers = null;
            mp3At70.updatedAt = 0L;
            mp3At70.durationMs = 0L;
            estimatedStreams.add(mp3At70);

            // The 128K MP3 and 128K M4A entries share this size.
            long size128 = (long) (duration * 0.94F * 1.048576E06F);

            MediaFile mp3At128 = new MediaFile();
            mp3At128.mediaId = Codec.MP3_128K.getAlias();
            mp3At128.path = Codec.MP3_128K.getTag();
            mp3At128.mimeType = Codec.MP3_128K.getMime();
            mp3At128.contentLength = size128;
            mp3At128.setUrl(null);
            mp3At128.width = Codec.MP3_128K.getQualityId();
            mp3At128.height = 0;
            mp3At128.fileName = StringPool.decode(-2370990929022068L, StringPool.table);
            mp3At128.headers = null;
            mp3At128.updatedAt = 0L;
            mp3At128.durationMs = 0L;
            estimatedStreams.add(mp3At128);

            MediaFile m4aAt128 = new MediaFile();
            m4aAt128.mediaId = Codec.M4A_128K.getAlias();
            Codec.M4A_128K.getTag();
            m4aAt128.mimeType = Codec.M4A_128K.getMime();
            m4aAt128.width = Codec.M4A_128K.getQualityId();
            m4aAt128.fileName = StringPool.decode(-2371008108891252L, StringPool.table);
            m4aAt128.path = StringPool.decode(-2371025288760436L, StringPool.table);
            m4aAt128.contentLength = size128;
            m4aAt128.setUrl(null);
            m4aAt128.height = 0;
            m4aAt128.headers = null;
            m4aAt128.updatedAt = 0L;
            m4aAt128.durationMs = 0L;
            estimatedStreams.add(m4aAt128);

            MediaFile mp3At160 = new MediaFile();
            mp3At160.mediaId = Codec.MP3_160K.getAlias();
            mp3At160.path = Codec.MP3_160K.getTag();
            mp3At160.mimeType = Codec.MP3_160K.getMime();
            mp3At160.contentLength = (long) (duration * 1.2F * 1.048576E06F);
            mp3At160.setUrl(null);
            mp3At160.width = Codec.MP3_160K.getQualityId();
            mp3At160.height = 0;
            mp3At160.fileName = StringPool.decode(-2371042468629620L, StringPool.table);
            mp3At160.headers = null;
            mp3At160.updatedAt = 0L;
            mp3At160.durationMs = 0L;
            estimatedStreams.add(mp3At160);

            MediaFile mockAt320 = new MediaFile();
            mockAt320.mediaId = Codec.MP3_MOCK_320K_WITH_WEBM_160.getAlias();
            mockAt320.path = Codec.MP3_MOCK_320K_WITH_WEBM_160.getTag();
            mockAt320.mimeType = Codec.MP3_MOCK_320K_WITH_WEBM_160.getMime();
            mockAt320.contentLength = (long) (duration * 2.4F * 1.048576E06F);
            mockAt320.setUrl(null);
            mockAt320.width = Codec.MP3_MOCK_320K_WITH_WEBM_160.getQualityId();
            mockAt320.height = 0;
            mockAt320.fileName = StringPool.decode(-2371059648498804L, StringPool.table);
            mockAt320.headers = null;
            mockAt320.updatedAt = 0L;
            mockAt320.durationMs = 0L;
            estimatedStreams.add(mockAt320);

            // Only the 160K estimate is read. If it exceeds the 128K stream's contentLength, it
            // goes into the 160K stream's durationMs; otherwise that field gets 1.25 times the
            // 128K length. For example, 5 minutes gives 6,291,456, so a 128K length of 7,000,000
            // yields 8,750,000.
            for (MediaFile o:estimatedStreams){
                if (Codec.MP3_160K.getTag().equals(o.path)) {
                    if (o.contentLength>s128.contentLength){
                        s160.durationMs=o.contentLength;
                    }else s160.durationMs=(long)(s128.contentLength*1.25F);
                    break;
                }
            }
        }

        // Sorting a copy leaves sourceItem.streams in its own order, while the MediaFile objects
        // are shared and updated in place.
        List<MediaFile>  streams2=new ArrayList<>(sourceItem.streams);
        Collections.sort(streams2,new MultiComparator(1));
        for (MediaFile source : streams2) {
            if (source.path != null && source.path.contains(StringPool.decode(-2394484400131188L, StringPool.table))) {
                // codes[0] selects the per-minute factor below, and codes[1] names the stream
                // whose size is borrowed.
                Codec[] codes = JsonParser.parseCodecPair(source.path);
                if (codes != null) {
                    Codec codecs=codes[0];
                    Codec codecsFrom=codes[1];
                    MediaFile fromSource = null;
                    for (MediaFile a : sourceItem.streams) {
                        if (TextUtils.equals(a.path, codecsFrom.getTag())) {
                            fromSource = a;
                            break;
                        }
                    }
                    // fromSource stays null when no stream carries the source codec's tag, and
                    // that null goes to getSize.
                    long bitrate = ActivityHelper.getSize(fromSource);
                    final long currentBitrate = ActivityHelper.getSize(source);
                    // A source stream smaller than this one leaves it unchanged. A positive source
                    // size goes to applySize; failing that, the stream's own positive
                    // contentLength does. Only when both are zero or less is a size estimated from
                    // the duration.
                    if (bitrate < currentBitrate) {
                        continue;
                    } else if (bitrate > 0) {
                        JsonParser.applySize(source, bitrate);
                    } else if (source.contentLength>0) {
                        JsonParser.applySize(source, source.contentLength);
                    }else {
                        // fix media file provider bitrate default
                        float duration = (float)sourceItem.duration / 60F;

                        // Minutes are not truncated here: 90 seconds gives 1.5, so MP3_160K yields
                        // 1.5 × 1.2 × 1,048,576 = 1,887,436 in durationMs.
                        float estimatedMegaBitsPerMin = (float)(1024F * 1024F);
                        float estimatedMegaBitsPerComb;
                        switch (codecs) {
                            case MP3_50K:
                                estimatedMegaBitsPerComb = 0.37F;
                                break;
                            case MP3_70K:
                                estimatedMegaBitsPerComb = 0.52F;
                                break;
                            case MP3_128K:
                            case M4A_128K:
                                estimatedMegaBitsPerComb = 0.94F;
                                break;
                            case MP3_MOCK_320K:
                            case MP3_MOCK_320K_WITH_WEBM_160:
                            case MP3_MOCK_216K:
                                estimatedMegaBitsPerComb = 2.4F;
                                break;
                            case MP3_160K:
                                estimatedMegaBitsPerComb = 1.2F;
                                break;
                            case WEBM_160K:
                                estimatedMegaBitsPerComb = 1.9F;
                                break;
                            default:
                                estimatedMegaBitsPerComb = Defaults.scale;
                                break;
                        }
                       source.durationMs =(long) (duration * estimatedMegaBitsPerComb *estimatedMegaBitsPerMin);
                    }

                }
            }
        }
    }


    /**
     * Returns audio tracks, then video tracks, then other file types, using two TrackFilter passes
     * with both 2K and 4K allowed. title2 only decides whether the video group is trimmed and
     * re-sorted.
     */
    public static final ArrayList<MediaFile> buildTrackList(long duration, String title2, List< MediaFile> formats) {
        ArrayList<MediaFile> list = new ArrayList<>();
        if (duration > 900L) {
            AppContext.get().preferences.getBoolean(StringPool.decode(-2288553326742644L, StringPool.table), true);
        }
        TrackFilter f= new TrackFilter();
        f.include2k=true;
        f.include4k=true;
        list.addAll(f.filterTracks(formats, false));

        f = new TrackFilter();
        f.include2k=true;
        f.include4k=true;

        ArrayList list2 = f.filterTracks(formats, true);
        // When the filter matches and there are at least two video tracks, finding one path with
        // the first pooled prefix removes every video track whose path lacks the second pooled
        // prefix. The group is then sorted with comparator mode 17, whether or not any trimming
        // happened.
        if (JsonParser.matchesFilter(title2)) {
            boolean contains2k = false;
            if (list2.size() >= 2) {
                Iterator iterator = list2.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        String path = ((MediaFile) iterator.next()).path;
                        if (!TextUtils.isEmpty(path) && path.startsWith(StringPool.decode(-355800863673460L, StringPool.table))) {
                            contains2k = true;
                            break;
                        }
                    } else
                        break;
                }
                if (contains2k) {
                    for (Iterator iterator2 = list2.iterator(); iterator2.hasNext(); ) {
                        String path2 = ((MediaFile) iterator2.next()).path;
                        if (!TextUtils.isEmpty(path2) && path2.startsWith(StringPool.decode(-355818043542644L, StringPool.table))) {
                            continue;
                        }
                        iterator2.remove();
                    }
                }
            }
            Collections.sort(list2, new MultiComparator(17));
        }
        list.addAll(list2);
        // The third group holds non-image streams whose lowercased fileName is in
        // OTHER_EXTENSIONS; a null fileName is looked up as null.
        list2=new ArrayList();
        for (MediaFile source:formats){
            boolean isExtraFormat;
            if (MediaTypes.mediaTypeFromMime(source.mimeType) != MediaKind.IMAGE) {
                String extension = source.fileName;
                isExtraFormat = MediaTypes.OTHER_EXTENSIONS.contains(extension == null ? null : extension.toLowerCase());
            } else {
                isExtraFormat = false;
            }
            if(isExtraFormat)list2.add(source);
        }
        list.addAll(list2);
        return list;
    }
}
