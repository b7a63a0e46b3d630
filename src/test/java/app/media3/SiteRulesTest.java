package app.media3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.jsoup.nodes.Document;
import org.junit.Test;

import app.model.FormatInfo;
import app.model.VideoInfo;

/**
 * The rules the site extractors rest on: a host matches a site's host or its subdomains at a dot
 * boundary, whatever the case, the tracks of a fetched page are tagged alias:ext:index, and a
 * page's escaped text is unescaped.
 */
public class SiteRulesTest {

    @Test
    public void aHostMatchesItsSiteAndSubdomainsOnlyAtADot() {
        assertTrue(HostMatcher.hostMatches("example.com", "example.com"));
        assertTrue(HostMatcher.hostMatches("Media.EXAMPLE.com", "example.com"));
        assertFalse(HostMatcher.hostMatches("badexample.com", "example.com"));
        assertFalse(HostMatcher.hostMatches("example.com", "media.example.com"));
    }

    @Test
    public void fetchedTracksAreTaggedByAliasExtensionAndIndex() {
        HttpExtractor extractor = new HttpExtractor("example.com", new String[]{".*"}) {
            @Override
            public VideoInfo extract(Document resp, Map map) {
                return null;
            }
        };
        VideoInfo info = new VideoInfo();
        info.setDownloadInfoList(new ArrayList(Arrays.asList(new FormatInfo("HD", "mp4"), new FormatInfo("SD", "webm"))));

        extractor.numberTracks(info);

        assertEquals("HD:mp4:0", ((FormatInfo) info.getDownloadInfoList().get(0)).getTag());
        assertEquals("SD:webm:1", ((FormatInfo) info.getDownloadInfoList().get(1)).getTag());
    }

    @Test(timeout = 10000)
    public void anEscapedLineBreakIsDroppedFromUnescapedText() {
        assertEquals("ab", MediaUtils.unescape("a\\\nb"));
    }
}
