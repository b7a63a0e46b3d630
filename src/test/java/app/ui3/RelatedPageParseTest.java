package app.ui3;

import static org.junit.Assert.assertEquals;

import java.util.List;

import json.JsonParser;
import parser.ResponseParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The detail view's related list as LoadPlaylistTask reads a fetched answer: a watch page's
 * related videos, or a continuation's, become rows. (The fetch itself can't run here: the watch
 * URL's base is a hidden string.)
 */
@RunWith(RobolectricTestRunner.class)
public class RelatedPageParseTest {
    private static final String VIDEO = "{\"compactVideoRenderer\":{\"videoId\":\"r1\",\"title\":\"Related\","
            + "\"shortBylineText\":\"Channel\",\"lengthText\":\"2:00\"}}";

    @Test
    public void aWatchPagesRelatedVideosBecomeRows() throws Exception {
        List rows = Cache2.toList(ResponseParser.parseFirstPage(JsonParser.parse("{\"related\":[" + VIDEO + "]}")));

        assertEquals(1, rows.size());
        MediaItem2 row = (MediaItem2) rows.get(0);
        assertEquals("Related", row.subtitle);
        assertEquals("Channel", row.defaultLabel);
    }

    @Test
    public void aContinuationReadsOnlyItsReceivedActions() throws Exception {
        List rows = Cache2.toList(ResponseParser.parseNextPage(JsonParser.parse(
                "{\"onResponseReceivedActions\":[" + VIDEO + "],\"header\":" + VIDEO + "}")));

        assertEquals(1, rows.size());
    }
}
