package app.media2;

import static org.junit.Assert.assertEquals;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media4.MediaFile;
import app.response.Codec;
import app.ui3.AppContext;

/**
 * The tracks offered for a download: those of the chosen kind, without the formats that the app
 * makes itself and without 4K unless asked, the most used resolutions first.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackFilterTest {
    private final String video = decode(-1440142666959988L, table) + "/mp4";
    private final String audio = decode(-1440172731731060L, table) + "/mp4";

    @Before
    public void setUp() {
        AppContext.context = RuntimeEnvironment.getApplication();
    }

    private static MediaFile file(Codec codec, String mime) {
        MediaFile file = new MediaFile();
        file.path = codec.getTag();
        file.mediaId = codec.getAlias();
        file.mimeType = mime;
        file.fileName = "x";
        return file;
    }

    private static List<Codec> codecs(List<MediaFile> files) {
        List<Codec> result = new ArrayList<>();
        for (MediaFile file : files) {
            result.add(Codec.getOriginCodec(file.path));
        }
        return result;
    }

    private List<MediaFile> offered() {
        return Arrays.asList(file(Codec.MP4_360P, video), file(Codec.MP4_720P, video), file(Codec.M4A_128K, audio),
                file(Codec.MP4_4K, video), file(Codec.MP4_1080P_60FPS_MUX, video), file(Codec.MP3_128K, audio));
    }

    @Test
    public void videoTracksComeMostUsedResolutionFirst() {
        AppContext.context.getSharedPreferences(decode(-2394531644771444L, table), 0).edit()
                .putInt(Codec.MP4_720P.getAlias(), 3).putInt(Codec.MP4_360P.getAlias(), 1).commit();

        List<MediaFile> tracks = new TrackFilter().filterTracks(offered(), true);

        assertEquals(Arrays.asList(Codec.MP4_720P, Codec.MP4_360P), codecs(tracks));
    }

    @Test
    public void audioTracksLeaveOutTheConvertedOnesAnd4kIsKeptOnlyWhenAsked() {
        assertEquals(Arrays.asList(Codec.M4A_128K), codecs(new TrackFilter().filterTracks(offered(), false)));

        TrackFilter with4k = new TrackFilter();
        with4k.include4k = true;
        assertEquals(Arrays.asList(Codec.MP4_360P, Codec.MP4_720P, Codec.MP4_4K), codecs(with4k.filterTracks(offered(), true)));
    }
}
