/*
 * Extracts video info with PageMetadata and ExtractHelper, using a regex parse of an embedded
 * block of values as fallback. extract first rejects blocked pages, then fills metadata and
 * duration and tries ExtractHelper.applyFallback. parseTracks runs only if that throws: it finds
 * the block with BLOCK_PATTERN, collects every TRACK_PATTERN group and reads positions 2 and 3 as
 * track URLs and 4 as the thumbnail. Failures inside the try become an ExtractException that
 * carries an ErrorResponse with the page location and HTML, and code 6.
 */
package app.media3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;
import app.jsbridge.ExtractException;
import app.jsbridge.NamedTask;
import app.jsbridge.SimpleExtractException;
import app.model.FormatInfo;
import app.model.VideoInfo;
import strings.StringDecoder;

public final class TrackListExtractor extends HttpExtractor {
    public static final Pattern TRACK_PATTERN, BLOCK_PATTERN;
    static {
        String[] T = StringDecoder.STRINGS;
        TRACK_PATTERN = Pattern.compile(StringDecoder.decode(-360430838418548L, T));
        // Flag 32 is Pattern.DOTALL, so the block may span lines.
        BLOCK_PATTERN = Pattern.compile(StringDecoder.decode(-360465198156916L, T), 32);
    }
    public TrackListExtractor() {
        super(StringDecoder.decode(-359266902281332L, StringDecoder.STRINGS),
              new String[]{ StringDecoder.decode(-359305556986996L, StringDecoder.STRINGS) });
        extraHosts = new String[]{ StringDecoder.decode(-359374276463732L, StringDecoder.STRINGS) };
    }
    public static void parseTracks(VideoInfo out, Document resp) throws SimpleExtractException {
        String[] T = StringDecoder.STRINGS;
        Matcher m = BLOCK_PATTERN.matcher(resp.html());
        // A missing block is thrown before the try, so its message does not get the page location.
        if (!m.find()) throw new SimpleExtractException(StringDecoder.decode(-360426543451252L, T));
        try {
            Matcher lm = TRACK_PATTERN.matcher(m.group(1));
            ArrayList<String> vals = new ArrayList<>();
            while (lm.find()) vals.add(lm.group(1));
            // Fewer than five values leaves the list and thumbnail unset, yet the expiry is still
            // set and the method returns normally. Values [a, b, u1, u2, t] give tracks for u1 and
            // u2 and thumbnail t resolved against the page location.
            if (vals.size() >= 5) {
                String phone = vals.get(2), tablet = vals.get(3), thumb = vals.get(4);
                ArrayList<FormatInfo> list = new ArrayList<>();
                // Empty URL values are skipped, so the list may hold zero, one or two tracks.
                if (StringUtils.isNotEmpty(phone)) list.add(
                        HttpClient2.createFormat(StringDecoder.decode(-360207500119156L, T),
                        StringDecoder.decode(-360276219595892L, T), resp.location(), Collections.singletonList(phone), 0, null));
                if (StringUtils.isNotEmpty(tablet)) list.add(
                        HttpClient2.createFormat(StringDecoder.decode(-360293399465076L, T),
                        StringDecoder.decode(-360366413909108L, T), resp.location(), Collections.singletonList(tablet), 0, null));
                out.setDownloadInfoList(list);
                out.setThumbnail(UrlUtils.resolveUrl(resp.location(), thumb));
            }
            out.setExpires((int) TimeUnit.MINUTES.toSeconds(15));
        } catch (Throwable e) {
            throw new SimpleExtractException(StringDecoder.decode(-360383593778292L, T)
                    .concat(resp.location()), e);
        }
    }
    @Override
    public final VideoInfo extract(Document resp, Map opt) throws ExtractException {
        String[] T = StringDecoder.STRINGS;
        String ref = resp.location();
        // Blocked pages are rejected before any parsing, outside the try below, so this exception
        // is not wrapped.
        if (ExtractHelper.isBlocked(resp)) throw new NamedTask(StringDecoder.decode(-360173140380788L, T).concat(ref));
        HashMap<String, String> ctx = new HashMap<>();
        ctx.put(StringDecoder.decode(-359412931169396L, T), ref);
        ctx.put(StringDecoder.decode(-359430111038580L, T), resp.html());
        // One context wrapper is attached to every ExtractException thrown below.
        ErrorResponse errorHolder = new ErrorResponse(ctx);
        VideoInfo out = new VideoInfo();
        try {
            PageMetadata.fill(out, resp);
            String dur = HttpClient2.getParam(resp, StringDecoder.decode(-359451585875060L, T));
            // Falls back to a second page parameter when the first duration is missing.
            if (dur == null) dur = HttpClient2.getParam(resp, StringDecoder.decode(-359614794632308L, T));
            out.setDuration(DurationParser.parseDuration(dur));
            Exception ex1 = null;
            // applyFallback is the first choice; its exception is kept so both errors can be
            // reported if parseTracks also fails.
            try { ExtractHelper.applyFallback(out, resp); } catch (Exception e) { ex1 = e; }
            if (ex1 != null) {
                try { parseTracks(out, resp); }
                catch (Exception ex2) {
                    // The message joins both failures, first applyFallback's and then
                    // parseTracks'.
                    throw new ExtractException(StringDecoder.decode(-359799478226036L, T) + ex1.toString()
                            + StringDecoder.decode(-359992751754356L, T) + ex2.toString(), errorHolder, 6);
                }
            }
            return out;
        } catch (Throwable e) {
            throw new ExtractException(StringDecoder.decode(-360070061165684L, T), e, errorHolder, 6);
        }
    }
}
