package app.media2;

import app.jsbridge.ObserverGroup;
import app.media4.MediaFile;
import app.response.Codec;
import app.ui3.AppUtils2;
import com.rennolix.mp4mp3.videodownloader.R;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Static tables of stream options for each quality group, built once when the class loads.
 */
public abstract class QualityPresets extends ObserverGroup {
    public static final Object audioPresetsHigh;
    public static final Object videoPresetsSmall;
    public static final Object audioPresetsLow;
    public static final Object videoPresetsMedium;
    public static final Object videoPresetsLarge;
    public static final ArrayList presets;

    /**
     * Returns a new list holding the first collection's elements, then the second's. It is sized
     * up front for both, so 2 plus 2 entries gives a list of 4.
     */
    public static final ArrayList mergeLists(Collection first, Iterable second) {
        if (second instanceof Collection) {
            ArrayList result = new ArrayList(first.size() + ((Collection) second).size());
            result.addAll(first);
            result.addAll((Collection) second);
            return result;
        }
        // a non-collection iterable is not appended
        ArrayList result2 = new ArrayList(first);
        return result2;
    }

    static {
        // Each MediaFile here is a template. It takes alias, tag, mime and qualityId from its
        // codec, leaves size, bitrate, duration and lastModified at zero, and has no url.
        Codec audioHigh1 = Codec.M4A_128K;
        String[] keys = StringDecoder.keys;
        MediaFile audioHighFile1 = new MediaFile();
        audioHighFile1.alias = audioHigh1.getAlias();
        audioHighFile1.tag = audioHigh1.getTag();
        audioHighFile1.mime = audioHigh1.getMime();
        audioHighFile1.size = 0L;
        audioHighFile1.setExtras(null);
        audioHighFile1.qualityId = audioHigh1.getQualityId();
        audioHighFile1.bitrate = 0;
        audioHighFile1.label = StringDecoder.decode(-2376694645591156L, keys);
        audioHighFile1.url = null;
        audioHighFile1.duration = 0L;
        audioHighFile1.lastModified = 0L;
        // This name resource is shared with the low audio group's M4A entry.
        Integer m4a128Name = R.string.asrel71;

        Codec audioHigh2 = Codec.MP3_160K;
        MediaFile audioHighFile2 = new MediaFile();
        audioHighFile2.alias = audioHigh2.getAlias();
        audioHighFile2.tag = audioHigh2.getTag();
        audioHighFile2.mime = audioHigh2.getMime();
        audioHighFile2.size = 0L;
        audioHighFile2.setExtras(null);
        audioHighFile2.qualityId = audioHigh2.getQualityId();
        audioHighFile2.bitrate = 0;
        audioHighFile2.label = StringDecoder.decode(-2376711825460340L, keys);
        audioHighFile2.url = null;
        audioHighFile2.duration = 0L;
        audioHighFile2.lastModified = 0L;
        Integer mp3160Name = R.string.asrel6w;

        // The last StreamOption argument is a float in multiples of 1048576. For example,
        // 985661.44 is 0.94 × 1048576 and 1.2582912E06 is 1.2 × 1048576.
        audioPresetsHigh = AppUtils2.listOf(new StreamOption[]{
                new StreamOption(audioHighFile1, audioHigh1, null, m4a128Name, 985661.44F),
                new StreamOption(audioHighFile2, audioHigh2, null, mp3160Name, 1.2582912E06F)});

        Codec videoSmall1 = Codec.MP4_360P_MUX;
        MediaFile videoSmallFile1 = new MediaFile();
        videoSmallFile1.alias = videoSmall1.getAlias();
        videoSmallFile1.tag = videoSmall1.getTag();
        videoSmallFile1.mime = videoSmall1.getMime();
        videoSmallFile1.size = 0L;
        videoSmallFile1.setExtras(null);
        videoSmallFile1.qualityId = videoSmall1.getQualityId();
        videoSmallFile1.bitrate = 0;
        videoSmallFile1.label = StringDecoder.decode(-2376729005329524L, keys);
        videoSmallFile1.url = null;
        videoSmallFile1.duration = 0L;
        videoSmallFile1.lastModified = 0L;
        Integer mp4360Name = R.string.asrel9;

        Codec videoSmall2 = Codec.MP4_720P_MUX;
        MediaFile videoSmallFile2 = new MediaFile();
        videoSmallFile2.alias = videoSmall2.getAlias();
        videoSmallFile2.tag = videoSmall2.getTag();
        videoSmallFile2.mime = videoSmall2.getMime();
        videoSmallFile2.size = 0L;
        videoSmallFile2.setExtras(null);
        videoSmallFile2.qualityId = videoSmall2.getQualityId();
        videoSmallFile2.bitrate = 0;
        videoSmallFile2.label = StringDecoder.decode(-2376746185198708L, keys);
        videoSmallFile2.url = null;
        videoSmallFile2.duration = 0L;
        videoSmallFile2.lastModified = 0L;
        Integer mp4720Name = R.string.asrelb;

        // 5.3477375E06 is about 5.1 × 1048576, and 1.6252928E07 is 15.5 × 1048576. The medium
        // group reuses both values for the same codecs.
        videoPresetsSmall = AppUtils2.listOf(new StreamOption[]{
                new StreamOption(videoSmallFile1, videoSmall1, null, mp4360Name, 5.3477375E06F),
                new StreamOption(videoSmallFile2, videoSmall2, null, mp4720Name, 1.6252928E07F)});

        // Reuses the high group's M4A codec and name resource, but with a separate MediaFile
        // instance.
        Codec audioLow1 = audioHigh1;
        MediaFile audioLowFile1 = new MediaFile();
        audioLowFile1.alias = audioLow1.getAlias();
        audioLowFile1.tag = audioLow1.getTag();
        audioLowFile1.mime = audioLow1.getMime();
        audioLowFile1.size = 0L;
        audioLowFile1.setExtras(null);
        audioLowFile1.qualityId = audioLow1.getQualityId();
        audioLowFile1.bitrate = 0;
        audioLowFile1.label = StringDecoder.decode(-2376763365067892L, keys);
        audioLowFile1.url = null;
        audioLowFile1.duration = 0L;
        audioLowFile1.lastModified = 0L;

        Codec audioLow2 = Codec.MP3_70K;
        MediaFile audioLowFile2 = new MediaFile();
        audioLowFile2.alias = audioLow2.getAlias();
        audioLowFile2.tag = audioLow2.getTag();
        audioLowFile2.mime = audioLow2.getMime();
        audioLowFile2.size = 0L;
        audioLowFile2.setExtras(null);
        audioLowFile2.qualityId = audioLow2.getQualityId();
        audioLowFile2.bitrate = 0;
        audioLowFile2.label = StringDecoder.decode(-2376780544937076L, keys);
        audioLowFile2.url = null;
        audioLowFile2.duration = 0L;
        audioLowFile2.lastModified = 0L;

        // Same MP3 codec as the high group's second entry, again with its own MediaFile.
        Codec audioLow3 = audioHigh2;
        MediaFile audioLowFile3 = new MediaFile();
        audioLowFile3.alias = audioLow3.getAlias();
        audioLowFile3.tag = audioLow3.getTag();
        audioLowFile3.mime = audioLow3.getMime();
        audioLowFile3.size = 0L;
        audioLowFile3.setExtras(null);
        audioLowFile3.qualityId = audioLow3.getQualityId();
        audioLowFile3.bitrate = 0;
        audioLowFile3.label = StringDecoder.decode(-2376797724806260L, keys);
        audioLowFile3.url = null;
        audioLowFile3.duration = 0L;
        audioLowFile3.lastModified = 0L;

        Codec audioLow4 = Codec.MP3_MOCK_320K_WITH_WEBM_160;
        MediaFile audioLowFile4 = new MediaFile();
        audioLowFile4.alias = audioLow4.getAlias();
        audioLowFile4.tag = audioLow4.getTag();
        audioLowFile4.mime = audioLow4.getMime();
        audioLowFile4.size = 0L;
        audioLowFile4.setExtras(null);
        audioLowFile4.qualityId = audioLow4.getQualityId();
        audioLowFile4.bitrate = 0;
        audioLowFile4.label = StringDecoder.decode(-2376814904675444L, keys);
        audioLowFile4.url = null;
        audioLowFile4.duration = 0L;
        audioLowFile4.lastModified = 0L;

        // A null third argument means no extra resource. 545259.5 is about 0.52 × 1048576, and
        // 2.5165825E06 is about 2.4 × 1048576. The 70K entry reuses mp3160Name as its name.
        audioPresetsLow = AppUtils2.listOf(new StreamOption[]{
                new StreamOption(audioLowFile1, audioLow1, null, m4a128Name, 985661.44F),
                new StreamOption(audioLowFile2, audioLow2, R.string.asrel73, mp3160Name, 545259.5F),
                new StreamOption(audioLowFile3, audioLow3, null, mp3160Name, 1.2582912E06F),
                new StreamOption(audioLowFile4, audioLow4, R.string.asrel6y, R.string.asrel6x, 2.5165825E06F)});

        Codec videoMedium1 = Codec.MP4_144P_MUX;
        MediaFile videoMediumFile1 = new MediaFile();
        videoMediumFile1.alias = videoMedium1.getAlias();
        videoMediumFile1.tag = videoMedium1.getTag();
        videoMediumFile1.mime = videoMedium1.getMime();
        videoMediumFile1.size = 0L;
        videoMediumFile1.setExtras(null);
        videoMediumFile1.qualityId = videoMedium1.getQualityId();
        videoMediumFile1.bitrate = 0;
        videoMediumFile1.label = StringDecoder.decode(-2376832084544628L, keys);
        videoMediumFile1.url = null;
        videoMediumFile1.duration = 0L;
        videoMediumFile1.lastModified = 0L;

        // the codec's tag is replaced by a string of its own here
        Codec videoMedium2 = Codec.MP4_240P_MUX;
        // The tag returned here is discarded. The MediaFile takes the decoded tag below instead.
        videoMedium2.getTag();
        String videoMediumLabel2 = StringDecoder.decode(-2376849264413812L, keys);
        String videoMediumTag2 = StringDecoder.decode(-2376866444282996L, keys);
        MediaFile videoMediumFile2 = new MediaFile();
        videoMediumFile2.alias = videoMedium2.getAlias();
        videoMediumFile2.tag = videoMediumTag2;
        videoMediumFile2.mime = videoMedium2.getMime();
        videoMediumFile2.size = 0L;
        videoMediumFile2.setExtras(null);
        videoMediumFile2.qualityId = videoMedium2.getQualityId();
        videoMediumFile2.bitrate = 0;
        videoMediumFile2.label = videoMediumLabel2;
        videoMediumFile2.url = null;
        videoMediumFile2.duration = 0L;
        videoMediumFile2.lastModified = 0L;

        Codec videoMedium3 = videoSmall1;
        MediaFile videoMediumFile3 = new MediaFile();
        videoMediumFile3.alias = videoMedium3.getAlias();
        videoMediumFile3.tag = videoMedium3.getTag();
        videoMediumFile3.mime = videoMedium3.getMime();
        videoMediumFile3.size = 0L;
        videoMediumFile3.setExtras(null);
        videoMediumFile3.qualityId = videoMedium3.getQualityId();
        videoMediumFile3.bitrate = 0;
        videoMediumFile3.label = StringDecoder.decode(-2376939458727028L, keys);
        videoMediumFile3.url = null;
        videoMediumFile3.duration = 0L;
        videoMediumFile3.lastModified = 0L;

        // the codec's tag is replaced by a string of its own here
        Codec videoMedium4 = Codec.MP4_480P_MUX;
        // As with the 240P entry, the returned tag is discarded in favour of a decoded one.
        videoMedium4.getTag();
        String videoMediumLabel4 = StringDecoder.decode(-2376956638596212L, keys);
        String videoMediumTag4 = StringDecoder.decode(-2376973818465396L, keys);
        MediaFile videoMediumFile4 = new MediaFile();
        videoMediumFile4.alias = videoMedium4.getAlias();
        videoMediumFile4.tag = videoMediumTag4;
        videoMediumFile4.mime = videoMedium4.getMime();
        videoMediumFile4.size = 0L;
        videoMediumFile4.setExtras(null);
        videoMediumFile4.qualityId = videoMedium4.getQualityId();
        videoMediumFile4.bitrate = 0;
        videoMediumFile4.label = videoMediumLabel4;
        videoMediumFile4.url = null;
        videoMediumFile4.duration = 0L;
        videoMediumFile4.lastModified = 0L;

        Codec videoMedium5 = videoSmall2;
        MediaFile videoMediumFile5 = new MediaFile();
        videoMediumFile5.alias = videoMedium5.getAlias();
        videoMediumFile5.tag = videoMedium5.getTag();
        videoMediumFile5.mime = videoMedium5.getMime();
        videoMediumFile5.size = 0L;
        videoMediumFile5.setExtras(null);
        videoMediumFile5.qualityId = videoMedium5.getQualityId();
        videoMediumFile5.bitrate = 0;
        videoMediumFile5.label = StringDecoder.decode(-2377046832909428L, keys);
        videoMediumFile5.url = null;
        videoMediumFile5.duration = 0L;
        videoMediumFile5.lastModified = 0L;

        // Five entries in rising size order, from 629145.6 (0.6 × 1048576) up to 1.6252928E07. The
        // 360P and 720P entries reuse the small group's codecs, names and sizes.
        videoPresetsMedium = AppUtils2.listOf(new StreamOption[]{
                new StreamOption(videoMediumFile1, videoMedium1, R.string.asrel5, R.string.asrel4, 629145.6F),
                new StreamOption(videoMediumFile2, videoMedium2, null, R.string.asrel6, 1.6777216E06F),
                new StreamOption(videoMediumFile3, videoMedium3, null, mp4360Name, 5.3477375E06F),
                new StreamOption(videoMediumFile4, videoMedium4, null, R.string.asrel_, 6.9206015E06F),
                new StreamOption(videoMediumFile5, videoMedium5, null, mp4720Name, 1.6252928E07F)});

        Codec videoLarge1 = Codec.MP4_1080P;
        MediaFile videoLargeFile1 = new MediaFile();
        videoLargeFile1.alias = videoLarge1.getAlias();
        videoLargeFile1.tag = videoLarge1.getTag();
        videoLargeFile1.mime = videoLarge1.getMime();
        videoLargeFile1.size = 0L;
        videoLargeFile1.setExtras(null);
        videoLargeFile1.qualityId = videoLarge1.getQualityId();
        videoLargeFile1.bitrate = 0;
        videoLargeFile1.label = StringDecoder.decode(-2377064012778612L, keys);
        videoLargeFile1.url = null;
        videoLargeFile1.duration = 0L;
        videoLargeFile1.lastModified = 0L;

        Codec videoLarge2 = Codec.MP4_2K;
        MediaFile videoLargeFile2 = new MediaFile();
        videoLargeFile2.alias = videoLarge2.getAlias();
        videoLargeFile2.tag = videoLarge2.getTag();
        videoLargeFile2.mime = videoLarge2.getMime();
        videoLargeFile2.size = 0L;
        videoLargeFile2.setExtras(null);
        videoLargeFile2.qualityId = videoLarge2.getQualityId();
        videoLargeFile2.bitrate = 0;
        videoLargeFile2.label = StringDecoder.decode(-2377081192647796L, keys);
        videoLargeFile2.url = null;
        videoLargeFile2.duration = 0L;
        videoLargeFile2.lastModified = 0L;

        Codec videoLarge3 = Codec.MP4_4K;
        MediaFile videoLargeFile3 = new MediaFile();
        videoLargeFile3.alias = videoLarge3.getAlias();
        videoLargeFile3.tag = videoLarge3.getTag();
        videoLargeFile3.mime = videoLarge3.getMime();
        videoLargeFile3.size = 0L;
        videoLargeFile3.setExtras(null);
        videoLargeFile3.qualityId = videoLarge3.getQualityId();
        videoLargeFile3.bitrate = 0;
        videoLargeFile3.label = StringDecoder.decode(-2377098372516980L, keys);
        videoLargeFile3.url = null;
        videoLargeFile3.duration = 0L;
        videoLargeFile3.lastModified = 0L;

        // 2.4117248E07 is 23 × 1048576. The 2K and 4K entries share the value 3.848274E07.
        videoPresetsLarge = AppUtils2.listOf(new StreamOption[]{
                new StreamOption(videoLargeFile1, videoLarge1, null, R.string.asrel3, 2.4117248E07F),
                new StreamOption(videoLargeFile2, videoLarge2, R.string.asrel8, R.string.asrel7, 3.848274E07F),
                new StreamOption(videoLargeFile3, videoLarge3, null, R.string.asrela, 3.848274E07F)});

        // presets holds the two high audio entries, then the two small video entries, in that
        // order.
        presets = mergeLists((Collection) audioPresetsHigh, (Iterable) videoPresetsSmall);
        mergeLists((Collection) audioPresetsLow, (Iterable) videoPresetsMedium);
    }
}
