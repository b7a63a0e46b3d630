package app.response;

import static org.junit.Assert.assertEquals;
import static strings.StringDecoder.decode;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import media.SubscriptionSet;

/**
 * A response's geo file string lists its path template, then one token per segment; each token
 * with eight fields and a nonzero sixth becomes a segment.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchClientTest {

    @Test
    public void everyValidSegmentTokenBecomesASegment() throws Exception {
        String separator = decode(-1447383981821044L);
        String field = decode(-1447396866722932L);
        StringBuilder geofile = new StringBuilder("path");
        for (int limit = 6; limit <= 8; limit++) {
            geofile.append(separator).append(String.join(field, "1", "2", "3", "4", "5", String.valueOf(limit), "a", "b"));
        }
        JSONObject geo = new JSONObject().put(decode(-1447362506984564L), geofile.toString());
        JSONObject response = new JSONObject().put(decode(-1446902945483892L),
                new JSONObject().put(decode(-1447237952932980L), geo));

        List<SubscriptionSet> segments = SearchClient.parseSegments(response);

        assertEquals(3, segments.size());
        assertEquals(7, segments.get(1).timeLimit);
        assertEquals(8, segments.get(2).timeLimit);
    }
}
