package app.media4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.keys;

import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A media file made from a download URL: its extension comes from the URL's path, or from its
 * MIME type when it has none, and it passes through a parcel with every field it writes.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaFileTest {

    @Test
    public void fromUrlTakesTheExtensionOfThePathAndKeepsTheAgentAsAHeader() {
        MediaFile file = MediaFile.fromUrl("https://media.test/v/clip.mp4?x=1", "Agent/1", "id7");

        assertEquals("mp4", file.getExtension());
        assertEquals("id7", file.mediaId);
        assertEquals("https://media.test/v/clip.mp4?x=1", file.url);
        assertEquals(1, file.headers.size());
        assertEquals(Collections.singletonList("Agent/1"), file.headers.values().iterator().next());
    }

    @Test
    public void aDotBeforeTheLastSlashGivesTheDefaultExtension() {
        MediaFile file = MediaFile.fromUrl("https://media.test/a.b/clip", null, null);

        assertEquals(decode(-360606932077684L, keys), file.fileName);
    }

    @Test
    public void withoutAFileNameTheExtensionIsTheMimeSubtype() {
        MediaFile file = new MediaFile();
        file.mimeType = "audio/x-sample";

        assertEquals("x-sample", file.getExtension());
    }

    @Test
    public void comesBackFromAParcelWithEveryWrittenField() {
        MediaFile file = new MediaFile();
        file.mediaId = "m1";
        file.path = "/p";
        file.mimeType = "video/mp4";
        file.contentLength = 1234L;
        file.url = "https://media.test/a.mp4";
        file.title = "Clip";
        file.width = 640;
        file.height = 360;
        file.fileName = "mp4";
        file.quality = 3;
        HashMap<String, List<String>> headers = new HashMap<>();
        headers.put("Cookie", Arrays.asList("a=1", "b=2"));
        file.headers = headers;
        file.updatedAt = 99L;
        file.codec = "avc1";
        file.streamable = false;

        Parcel parcel = Parcel.obtain();
        file.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MediaFile back = MediaFile.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("m1", back.mediaId);
        assertEquals("/p", back.path);
        assertEquals("video/mp4", back.mimeType);
        assertEquals(1234L, back.contentLength);
        assertEquals("https://media.test/a.mp4", back.url);
        assertEquals("Clip", back.title);
        assertEquals(640, back.width);
        assertEquals(360, back.height);
        assertEquals("mp4", back.fileName);
        assertEquals(3, back.quality);
        assertEquals(headers, back.headers);
        assertEquals(99L, back.updatedAt);
        assertEquals("avc1", back.codec);
        assertFalse(back.streamable);
    }
}
