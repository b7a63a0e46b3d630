/*
 * Builds fixed quality option tables once, when the class loads, and exposes them as static lists
 * of StreamOption. Each option pairs a template MediaFile with the Codec it was built from, a
 * string resource that is null in some entries, a second string resource and a float. There are
 * five tables: two high audio entries, two small video, four low audio, five medium video and
 * three large video. The five tables are typed Object, so callers cast them before use, and
 * presets joins the high audio table with the small video one through mergeLists.
 */
package app.media2;

import app.jsbridge.ObserverGroup;
import app.media4.MediaFile;
import app.response.Codec;
import app.ui3.AppUtils2;
import com.rennolix.mp4mp3.videodownloader.R;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collection;

public abstract class QualityPresets extends ObserverGroup {
    /**
     * High audio table: M4A_128K then MP3_160K, in that order.
     */
    public static final Object audioPresetsHigh;
    /**
     * Small video table: MP4_360P_MUX then MP4_720P_MUX.
     */
    public static final Object videoPresetsSmall;
    /**
     * Low audio table of four: M4A_128K, MP3_70K, MP3_160K and MP3_MOCK_320K_WITH_WEBM_160, in
     * that order.
     */
    public static final Object audioPresetsLow;
    /**
     * Medium video table of five, from MP4_144P_MUX through 240P, 360P and 480P up to
     * MP4_720P_MUX.
     */
    public static final Object videoPresetsMedium;
    /**
     * Large video table: MP4_1080P, MP4_2K and MP4_4K, in that order.
     */
    public static final Object videoPresetsLarge;
    /**
     * The high audio entries followed by the small video entries, four in all, in one new list.
     */
    public static final ArrayList presets;

    /**
     * Returns a new list, so neither argument is changed. When second is a Collection, the list is
     * sized for both and holds first's elements, then second's: first [a, b] and second [c] give
     * [a, b, c] with capacity 3. A null second takes the copy branch, while a null first throws
     * NullPointerException in either branch.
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
        // Each MediaFile here is a template. It takes mediaId, path, mimeType and width from its
        // codec's alias, tag, mime and quality id, leaves the rest at zero, and has no url.
        Codec audioHigh1 = Codec.M4A_128K;
        // Fetched once and passed to every decode call in this block.
        String[] keys = StringDecoder.keys;
        MediaFile audioHighFile1 = new MediaFile();
        audioHighFile1.mediaId = audioHigh1.getAlias();
        audioHighFile1.path = audioHigh1.getTag();
        audioHighFile1.mimeType = audioHigh1.getMime();
        audioHighFile1.contentLength = 0L;
        // The url is cleared both through setUrl and by the direct assignment below, so the field
        // is null after construction whatever setUrl does.
        audioHighFile1.setUrl(null);
        audioHighFile1.width = audioHigh1.getQualityId();
        audioHighFile1.height = 0;
        audioHighFile1.fileName = StringDecoder.decode(-2376694645591156L, keys);
        audioHighFile1.url = null;
        audioHighFile1.updatedAt = 0L;
        audioHighFile1.durationMs = 0L;
        // Name resource shared with the M4A_128K entry of the low audio table.
        Integer m4a128Name = R.string.asrel71;

        Codec audioHigh2 = Codec.MP3_160K;
        MediaFile audioHighFile2 = new MediaFile();
        audioHighFile2.mediaId = audioHigh2.getAlias();
        audioHighFile2.path = audioHigh2.getTag();
        audioHighFile2.mimeType = audioHigh2.getMime();
        audioHighFile2.contentLength = 0L;
        audioHighFile2.setUrl(null);
        audioHighFile2.width = audioHigh2.getQualityId();
        audioHighFile2.height = 0;
        audioHighFile2.fileName = StringDecoder.decode(-2376711825460340L, keys);
        audioHighFile2.url = null;
        audioHighFile2.updatedAt = 0L;
        audioHighFile2.durationMs = 0L;
        // Reused by two low audio entries: as the name of the MP3_160K entry and as the fourth
        // argument of the MP3_70K entry.
        Integer mp3160Name = R.string.asrel6w;

        // Every entry takes its arguments in the same order: template file, codec, a string
        // resource or null, a string resource, and a float. Both entries here pass null as the
        // third argument.
        audioPresetsHigh = AppUtils2.listOf(new StreamOption[]{
                new StreamOption(audioHighFile1, audioHigh1, null, m4a128Name, 985661.44F),
                new StreamOption(audioHighFile2, audioHigh2, null, mp3160Name, 1.2582912E06F)});

        Codec videoSmall1 = Codec.MP4_360P_MUX;
        MediaFile videoSmallFile1 = new MediaFile();
        videoSmallFile1.mediaId = videoSmall1.getAlias();
        videoSmallFile1.path = videoSmall1.getTag();
        videoSmallFile1.mimeType = videoSmall1.getMime();
        videoSmallFile1.contentLength = 0L;
        videoSmallFile1.setUrl(null);
        videoSmallFile1.width = videoSmall1.getQualityId();
        videoSmallFile1.height = 0;
        videoSmallFile1.fileName = StringDecoder.decode(-2376729005329524L, keys);
        videoSmallFile1.url = null;
        videoSmallFile1.updatedAt = 0L;
        videoSmallFile1.durationMs = 0L;
        // Shared with the 360P entry of the medium table, which also repeats the float
        // 5.3477375E06F.
        Integer mp4360Name = R.string.asrel9;

        Codec videoSmall2 = Codec.MP4_720P_MUX;
        MediaFile videoSmallFile2 = new MediaFile();
        videoSmallFile2.mediaId = videoSmall2.getAlias();
        videoSmallFile2.path = videoSmall2.getTag();
        videoSmallFile2.mimeType = videoSmall2.getMime();
        videoSmallFile2.contentLength = 0L;
        videoSmallFile2.setUrl(null);
        videoSmallFile2.width = videoSmall2.getQualityId();
        videoSmallFile2.height = 0;
        videoSmallFile2.fileName = StringDecoder.decode(-2376746185198708L, keys);
        videoSmallFile2.url = null;
        videoSmallFile2.updatedAt = 0L;
        videoSmallFile2.durationMs = 0L;
        // Shared with the 720P entry of the medium table, which also repeats the float
        // 1.6252928E07F.
        Integer mp4720Name = R.string.asrelb;

        videoPresetsSmall = AppUtils2.listOf(new StreamOption[]{
                new StreamOption(videoSmallFile1, videoSmall1, null, mp4360Name, 5.3477375E06F),
                new StreamOption(videoSmallFile2, videoSmall2, null, mp4720Name, 1.6252928E07F)});

        // Same codec constant as the first high audio entry but a fresh MediaFile, so the two
        // tables share no template object and changing one leaves the other as it is.
        Codec audioLow1 = audioHigh1;
        MediaFile audioLowFile1 = new MediaFile();
        audioLowFile1.mediaId = audioLow1.getAlias();
        audioLowFile1.path = audioLow1.getTag();
        audioLowFile1.mimeType = audioLow1.getMime();
        audioLowFile1.contentLength = 0L;
        audioLowFile1.setUrl(null);
        audioLowFile1.width = audioLow1.getQualityId();
        audioLowFile1.height = 0;
        audioLowFile1.fileName = StringDecoder.decode(-2376763365067892L, keys);
        audioLowFile1.url = null;
        audioLowFile1.updatedAt = 0L;
        audioLowFile1.durationMs = 0L;

        // MP3_70K and MP3_MOCK_320K_WITH_WEBM_160 below appear in no other table.
        Codec audioLow2 = Codec.MP3_70K;
        MediaFile audioLowFile2 = new MediaFile();
        audioLowFile2.mediaId = audioLow2.getAlias();
        audioLowFile2.path = audioLow2.getTag();
        audioLowFile2.mimeType = audioLow2.getMime();
        audioLowFile2.contentLength = 0L;
        audioLowFile2.setUrl(null);
        audioLowFile2.width = audioLow2.getQualityId();
        audioLowFile2.height = 0;
        audioLowFile2.fileName = StringDecoder.decode(-2376780544937076L, keys);
        audioLowFile2.url = null;
        audioLowFile2.updatedAt = 0L;
        audioLowFile2.durationMs = 0L;

        // Same codec as the second high audio entry, again with a template of its own.
        Codec audioLow3 = audioHigh2;
        MediaFile audioLowFile3 = new MediaFile();
        audioLowFile3.mediaId = audioLow3.getAlias();
        audioLowFile3.path = audioLow3.getTag();
        audioLowFile3.mimeType = audioLow3.getMime();
        audioLowFile3.contentLength = 0L;
        audioLowFile3.setUrl(null);
        audioLowFile3.width = audioLow3.getQualityId();
        audioLowFile3.height = 0;
        audioLowFile3.fileName = StringDecoder.decode(-2376797724806260L, keys);
        audioLowFile3.url = null;
        audioLowFile3.updatedAt = 0L;
        audioLowFile3.durationMs = 0L;

        Codec audioLow4 = Codec.MP3_MOCK_320K_WITH_WEBM_160;
        MediaFile audioLowFile4 = new MediaFile();
        audioLowFile4.mediaId = audioLow4.getAlias();
        audioLowFile4.path = audioLow4.getTag();
        audioLowFile4.mimeType = audioLow4.getMime();
        audioLowFile4.contentLength = 0L;
        audioLowFile4.setUrl(null);
        audioLowFile4.width = audioLow4.getQualityId();
        audioLowFile4.height = 0;
        audioLowFile4.fileName = StringDecoder.decode(-2376814904675444L, keys);
        audioLowFile4.url = null;
        audioLowFile4.updatedAt = 0L;
        audioLowFile4.durationMs = 0L;

        // Four entries. The MP3_70K and MP3_MOCK entries are the only ones here with a non-null
        // third argument, and the first and third entries repeat the high audio entries' resources
        // and floats.
        audioPresetsLow = AppUtils2.listOf(new StreamOption[]{
                new StreamOption(audioLowFile1, audioLow1, null, m4a128Name, 985661.44F),
                new StreamOption(audioLowFile2, audioLow2, R.string.asrel73, mp3160Name, 545259.5F),
                new StreamOption(audioLowFile3, audioLow3, null, mp3160Name, 1.2582912E06F),
                new StreamOption(audioLowFile4, audioLow4, R.string.asrel6y, R.string.asrel6x, 2.5165825E06F)});

        // The medium table starts here with five templates; only the 240P and 480P entries depart
        // from the common pattern.
        Codec videoMedium1 = Codec.MP4_144P_MUX;
        MediaFile videoMediumFile1 = new MediaFile();
        videoMediumFile1.mediaId = videoMedium1.getAlias();
        videoMediumFile1.path = videoMedium1.getTag();
        videoMediumFile1.mimeType = videoMedium1.getMime();
        videoMediumFile1.contentLength = 0L;
        videoMediumFile1.setUrl(null);
        videoMediumFile1.width = videoMedium1.getQualityId();
        videoMediumFile1.height = 0;
        videoMediumFile1.fileName = StringDecoder.decode(-2376832084544628L, keys);
        videoMediumFile1.url = null;
        videoMediumFile1.updatedAt = 0L;
        videoMediumFile1.durationMs = 0L;

        // the codec's tag is replaced by a string of its own here
        Codec videoMedium2 = Codec.MP4_240P_MUX;
        videoMedium2.getTag();
        // The first decoded string goes to fileName and the second to path.
        String videoMediumLabel2 = StringDecoder.decode(-2376849264413812L, keys);
        String videoMediumTag2 = StringDecoder.decode(-2376866444282996L, keys);
        MediaFile videoMediumFile2 = new MediaFile();
        videoMediumFile2.mediaId = videoMedium2.getAlias();
        videoMediumFile2.path = videoMediumTag2;
        videoMediumFile2.mimeType = videoMedium2.getMime();
        videoMediumFile2.contentLength = 0L;
        videoMediumFile2.setUrl(null);
        videoMediumFile2.width = videoMedium2.getQualityId();
        videoMediumFile2.height = 0;
        videoMediumFile2.fileName = videoMediumLabel2;
        videoMediumFile2.url = null;
        videoMediumFile2.updatedAt = 0L;
        videoMediumFile2.durationMs = 0L;

        // Same codec as the first small video entry, with its own template.
        Codec videoMedium3 = videoSmall1;
        MediaFile videoMediumFile3 = new MediaFile();
        videoMediumFile3.mediaId = videoMedium3.getAlias();
        videoMediumFile3.path = videoMedium3.getTag();
        videoMediumFile3.mimeType = videoMedium3.getMime();
        videoMediumFile3.contentLength = 0L;
        videoMediumFile3.setUrl(null);
        videoMediumFile3.width = videoMedium3.getQualityId();
        videoMediumFile3.height = 0;
        videoMediumFile3.fileName = StringDecoder.decode(-2376939458727028L, keys);
        videoMediumFile3.url = null;
        videoMediumFile3.updatedAt = 0L;
        videoMediumFile3.durationMs = 0L;

        // the codec's tag is replaced by a string of its own here
        Codec videoMedium4 = Codec.MP4_480P_MUX;
        videoMedium4.getTag();
        // As with 240P, the first string fills fileName and the second fills path.
        String videoMediumLabel4 = StringDecoder.decode(-2376956638596212L, keys);
        String videoMediumTag4 = StringDecoder.decode(-2376973818465396L, keys);
        MediaFile videoMediumFile4 = new MediaFile();
        videoMediumFile4.mediaId = videoMedium4.getAlias();
        videoMediumFile4.path = videoMediumTag4;
        videoMediumFile4.mimeType = videoMedium4.getMime();
        videoMediumFile4.contentLength = 0L;
        videoMediumFile4.setUrl(null);
        videoMediumFile4.width = videoMedium4.getQualityId();
        videoMediumFile4.height = 0;
        videoMediumFile4.fileName = videoMediumLabel4;
        videoMediumFile4.url = null;
        videoMediumFile4.updatedAt = 0L;
        videoMediumFile4.durationMs = 0L;

        // Same codec as the second small video entry, with its own template.
        Codec videoMedium5 = videoSmall2;
        MediaFile videoMediumFile5 = new MediaFile();
        videoMediumFile5.mediaId = videoMedium5.getAlias();
        videoMediumFile5.path = videoMedium5.getTag();
        videoMediumFile5.mimeType = videoMedium5.getMime();
        videoMediumFile5.contentLength = 0L;
        videoMediumFile5.setUrl(null);
        videoMediumFile5.width = videoMedium5.getQualityId();
        videoMediumFile5.height = 0;
        videoMediumFile5.fileName = StringDecoder.decode(-2377046832909428L, keys);
        videoMediumFile5.url = null;
        videoMediumFile5.updatedAt = 0L;
        videoMediumFile5.durationMs = 0L;

        // Five entries in rising codec order. Only the 144P entry has a non-null third argument,
        // and the 360P and 720P entries reuse the small table's name resources.
        videoPresetsMedium = AppUtils2.listOf(new StreamOption[]{
                new StreamOption(videoMediumFile1, videoMedium1, R.string.asrel5, R.string.asrel4, 629145.6F),
                new StreamOption(videoMediumFile2, videoMedium2, null, R.string.asrel6, 1.6777216E06F),
                new StreamOption(videoMediumFile3, videoMedium3, null, mp4360Name, 5.3477375E06F),
                new StreamOption(videoMediumFile4, videoMedium4, null, R.string.asrel_, 6.9206015E06F),
                new StreamOption(videoMediumFile5, videoMedium5, null, mp4720Name, 1.6252928E07F)});

        // The large table's templates follow the common pattern with no substitutions.
        Codec videoLarge1 = Codec.MP4_1080P;
        MediaFile videoLargeFile1 = new MediaFile();
        videoLargeFile1.mediaId = videoLarge1.getAlias();
        videoLargeFile1.path = videoLarge1.getTag();
        videoLargeFile1.mimeType = videoLarge1.getMime();
        videoLargeFile1.contentLength = 0L;
        videoLargeFile1.setUrl(null);
        videoLargeFile1.width = videoLarge1.getQualityId();
        videoLargeFile1.height = 0;
        videoLargeFile1.fileName = StringDecoder.decode(-2377064012778612L, keys);
        videoLargeFile1.url = null;
        videoLargeFile1.updatedAt = 0L;
        videoLargeFile1.durationMs = 0L;

        Codec videoLarge2 = Codec.MP4_2K;
        MediaFile videoLargeFile2 = new MediaFile();
        videoLargeFile2.mediaId = videoLarge2.getAlias();
        videoLargeFile2.path = videoLarge2.getTag();
        videoLargeFile2.mimeType = videoLarge2.getMime();
        videoLargeFile2.contentLength = 0L;
        videoLargeFile2.setUrl(null);
        videoLargeFile2.width = videoLarge2.getQualityId();
        videoLargeFile2.height = 0;
        videoLargeFile2.fileName = StringDecoder.decode(-2377081192647796L, keys);
        videoLargeFile2.url = null;
        videoLargeFile2.updatedAt = 0L;
        videoLargeFile2.durationMs = 0L;

        Codec videoLarge3 = Codec.MP4_4K;
        MediaFile videoLargeFile3 = new MediaFile();
        videoLargeFile3.mediaId = videoLarge3.getAlias();
        videoLargeFile3.path = videoLarge3.getTag();
        videoLargeFile3.mimeType = videoLarge3.getMime();
        videoLargeFile3.contentLength = 0L;
        videoLargeFile3.setUrl(null);
        videoLargeFile3.width = videoLarge3.getQualityId();
        videoLargeFile3.height = 0;
        videoLargeFile3.fileName = StringDecoder.decode(-2377098372516980L, keys);
        videoLargeFile3.url = null;
        videoLargeFile3.updatedAt = 0L;
        videoLargeFile3.durationMs = 0L;

        // The 2K and 4K entries pass the same float, 3.848274E07F, and only 2K has a non-null
        // third argument.
        videoPresetsLarge = AppUtils2.listOf(new StreamOption[]{
                new StreamOption(videoLargeFile1, videoLarge1, null, R.string.asrel3, 2.4117248E07F),
                new StreamOption(videoLargeFile2, videoLarge2, R.string.asrel8, R.string.asrel7, 3.848274E07F),
                new StreamOption(videoLargeFile3, videoLarge3, null, R.string.asrela, 3.848274E07F)});

        // With two entries in each table, presets holds M4A_128K, MP3_160K, MP4_360P_MUX and
        // MP4_720P_MUX in that order. The casts depend on AppUtils2.listOf returning a Collection.
        presets = mergeLists((Collection) audioPresetsHigh, (Iterable) videoPresetsSmall);
        mergeLists((Collection) audioPresetsLow, (Iterable) videoPresetsMedium);
    }
}
